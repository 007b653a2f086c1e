package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * This runs after every edit, so visibility always follows the current text.
 */
class YesToggleTextWatcher3 implements TextWatcher {
    final RegisterHospitalActivity activity;

    YesToggleTextWatcher3(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    /**
     * Only an exact "是" shows the four layouts. Empty text, padded text or any other text hides
     * them.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // the related fields are shown only when the answer is "是" (yes)
        if ("是".equals(new StringBuilder(String.valueOf(s)).toString())) {
            this.activity.fenleiNineLayout.setVisibility(0);
            this.activity.xiaofangrenLayout.setVisibility(0);
            this.activity.cardXiaofangLayout.setVisibility(0);
            this.activity.phoneXfrLayout.setVisibility(0);
            return;
        }
        // 8 is View.GONE, so the hidden rows also give up their space.
        this.activity.fenleiNineLayout.setVisibility(8);
        this.activity.xiaofangrenLayout.setVisibility(8);
        this.activity.cardXiaofangLayout.setVisibility(8);
        this.activity.phoneXfrLayout.setVisibility(8);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
