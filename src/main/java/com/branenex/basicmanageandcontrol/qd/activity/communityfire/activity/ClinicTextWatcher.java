/*
 * After every edit, shows or hides SfdxActivity's jzyymcLayout from the text of the clinic-visit
 * field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** 是否就诊: shows its detail rows while the field reads "是". */
class ClinicTextWatcher implements TextWatcher {
    final SfdxActivity activity;

    ClinicTextWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The match is exact on the String made by concatenation, so any other text, empty
        // included, hides the rows, and clearing the field undoes an earlier show.
        if ("是".equals("" + s)) {
            activity.jzyymcLayout.setVisibility(View.VISIBLE);
        } else {
            activity.jzyymcLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
