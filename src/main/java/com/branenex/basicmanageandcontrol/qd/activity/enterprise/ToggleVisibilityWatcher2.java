package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the four optional rows only while the watched text is exactly "是".
 */
class ToggleVisibilityWatcher2 implements TextWatcher {
    final RegisterQitaActivity registerActivity;

    ToggleVisibilityWatcher2(RegisterQitaActivity registerQitaActivity1) {
        this.registerActivity = registerQitaActivity1;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Prefixing "" turns a null Editable into "null", so this never throws. Empty or any other
        // text hides the rows.
        if ("是".equals("" + s)) {
            // 0 is View.VISIBLE; 8 below is View.GONE, so hidden rows take no space.
            this.registerActivity.fenleiNineLayout.setVisibility(0);
            this.registerActivity.xiaofangLayout.setVisibility(0);
            this.registerActivity.cardXiaofangLayout.setVisibility(0);
            this.registerActivity.phoneXfrLayout.setVisibility(0);
            return;
        }
        this.registerActivity.fenleiNineLayout.setVisibility(8);
        this.registerActivity.xiaofangLayout.setVisibility(8);
        this.registerActivity.cardXiaofangLayout.setVisibility(8);
        this.registerActivity.phoneXfrLayout.setVisibility(8);
    }
}
