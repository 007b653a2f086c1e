/*
 * After each edit of the watched field, shows or hides the spjksxtsl_layout row of
 * RegisterHospitalActivity. The match is exact, so a value with surrounding spaces, empty text or
 * any other answer hides it. String.valueOf turns a null Editable into "null" rather than
 * throwing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.branenex.basicmanageandcontrol.qd.R;

class YesLayoutTextWatcher implements TextWatcher {
    final RegisterHospitalActivity activity;

    YesLayoutTextWatcher(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // the layout is shown only when the answer is "是" (yes)
        if ("是".equals(new StringBuilder(String.valueOf(s)).toString())) {
            ((LinearLayout) this.activity.findViewById(R.id.spjksxtsl_layout)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) this.activity.findViewById(R.id.spjksxtsl_layout)).setVisibility(View.GONE);
        }
    }

    /**
     * Only the final text matters, so the before- and during-change callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
