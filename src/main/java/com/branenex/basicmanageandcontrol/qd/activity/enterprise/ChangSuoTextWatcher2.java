/*
 * Shows or hides four fire-safety layouts of RegisterNopersonDanweiActivity each time the watched
 * field's text changes: exactly "是" shows them, and any other text hides them.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChangSuoTextWatcher2 implements TextWatcher {

    final RegisterNopersonDanweiActivity activity;

    ChangSuoTextWatcher2(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s + "" takes the Editable's current text; the match is exact, so "是" with a space or an
        // empty field hides the layouts.
        String sss = s + "";
        // The extra fields are only shown when the answer is "是" (yes)
        if ("是".equals(sss)) {
            activity.nineCategoryLayout.setVisibility(View.VISIBLE);
            activity.fireOfficerLayout.setVisibility(View.VISIBLE);
            activity.fireCardLayout.setVisibility(View.VISIBLE);
            activity.firePhoneLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden rows take no space in the form.
            activity.nineCategoryLayout.setVisibility(View.GONE);
            activity.fireOfficerLayout.setVisibility(View.GONE);
            activity.fireCardLayout.setVisibility(View.GONE);
            activity.firePhoneLayout.setVisibility(View.GONE);
        }
    }

}
