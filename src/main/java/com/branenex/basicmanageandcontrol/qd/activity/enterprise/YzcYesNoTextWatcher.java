/*
 * Watches a text field and shows or hides four layouts of RegisterYzcActivity after every edit.
 * Only afterTextChanged does anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YzcYesNoTextWatcher implements TextWatcher {
    final RegisterYzcActivity activity;

    YzcYesNoTextWatcher(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The extra fields are shown only when the answer is "是"
        if ("是".equals("" + s)) {
            activity.nineLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.xfrCardLayout.setVisibility(View.VISIBLE);
            activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            // The layouts are set to GONE rather than INVISIBLE, so they take no space in the form
            // while hidden.
            activity.nineLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.xfrCardLayout.setVisibility(View.GONE);
            activity.xfrPhoneLayout.setVisibility(View.GONE);
        }
    }
}
