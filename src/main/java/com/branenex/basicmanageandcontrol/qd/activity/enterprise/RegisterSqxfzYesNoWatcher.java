package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps four optional layouts in step with the text of a yes/no field.
 */
class RegisterSqxfzYesNoWatcher implements TextWatcher {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzYesNoWatcher(RegisterSqxfzActivity activity) {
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
        // The extra fields are shown only while the answer is "yes"
        if ("是".equals(s + "")) {
            this.activity.fenleiNineLayout.setVisibility(0);
            this.activity.xiaofangrenLayout.setVisibility(0);
            this.activity.cardXiaofangLayout.setVisibility(0);
            this.activity.phoneXfrLayout.setVisibility(0);
            return;
        }
        // 8 is View.GONE, so hidden layouts take no space. The 0 above is View.VISIBLE.
        this.activity.fenleiNineLayout.setVisibility(8);
        this.activity.xiaofangrenLayout.setVisibility(8);
        this.activity.cardXiaofangLayout.setVisibility(8);
        this.activity.phoneXfrLayout.setVisibility(8);
    }
}
