/*
 * Watches a yes/no text field in RegisterSqxfzActivity and shows or hides four layouts after each
 * change. The layouts are the ones around fenleiNine, xiaofangren, cardXiaofang and phoneXfr. Only
 * the final text is checked, so the two earlier callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterSqxfzYesNoWatcher implements TextWatcher {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzYesNoWatcher(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    /**
     * The decision needs only the finished text, so this callback and the next are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The extra fields are shown only while the answer is "yes"
        if ("是".equals(s + "")) {
            this.activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            this.activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            this.activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            this.activity.phoneXfrLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Hidden layouts are GONE, so they take no space.
        this.activity.fenleiNineLayout.setVisibility(View.GONE);
        this.activity.xiaofangrenLayout.setVisibility(View.GONE);
        this.activity.cardXiaofangLayout.setVisibility(View.GONE);
        this.activity.phoneXfrLayout.setVisibility(View.GONE);
    }
}
