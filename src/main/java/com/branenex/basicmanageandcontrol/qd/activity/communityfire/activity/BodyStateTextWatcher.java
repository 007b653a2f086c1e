/*
 * After every edit, shows or hides the stzkYcLayout rows of SfdxActivity from the text of the
 * body-state field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** 身体状况: shows its detail rows while the field reads "异常". */
class BodyStateTextWatcher implements TextWatcher {
    final SfdxActivity activity;

    BodyStateTextWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Concatenating with "" makes a String, and the match is exact, so "异常 " with a space,
        // empty text or any other answer hides the rows again.
        if ("异常".equals("" + s)) {
            activity.stzkYcLayout.setVisibility(View.VISIBLE);
        } else {
            activity.stzkYcLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
