/*
 * After each edit of the watched field, shows or hides four rows of RegisterHospitalActivity
 * together: fenleiNineLayout, xiaofangrenLayout, cardXiaofangLayout and phoneXfrLayout. The text
 * must equal "是" exactly. Empty text, added spaces or any other value hides all four.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesToggleTextWatcher3 implements TextWatcher {
    final RegisterHospitalActivity activity;

    YesToggleTextWatcher3(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // the related fields are shown only when the answer is "是" (yes)
        if ("是".equals(new StringBuilder(String.valueOf(s)).toString())) {
            // All four rows change in one pass, so they are never left partly shown.
            this.activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            this.activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            this.activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            this.activity.phoneXfrLayout.setVisibility(View.VISIBLE);
            // Returning here skips the hiding branch below.
            return;
        }
        // The hidden rows are GONE, so they also give up their space.
        this.activity.fenleiNineLayout.setVisibility(View.GONE);
        this.activity.xiaofangrenLayout.setVisibility(View.GONE);
        this.activity.cardXiaofangLayout.setVisibility(View.GONE);
        this.activity.phoneXfrLayout.setVisibility(View.GONE);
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
