package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;

class VisibilityTextWatcher implements TextWatcher {
    final DetaileYulecsActivity activity;

    VisibilityTextWatcher(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // "" + s turns null into "null" instead of throwing. Only the exact text 是 shows the extra
        // rows.
        if ("是".equals("" + s)) {
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden rows take no layout space.
            VisibilityTextWatcher.this.activity.fenleiNineLayout.setVisibility(0);
            VisibilityTextWatcher.this.activity.xiaofangrenLayout.setVisibility(0);
            VisibilityTextWatcher.this.activity.cardXiaofangLayout.setVisibility(0);
            VisibilityTextWatcher.this.activity.phoneXfrLayout.setVisibility(0);
            return;
        }
        VisibilityTextWatcher.this.activity.fenleiNineLayout.setVisibility(8);
        VisibilityTextWatcher.this.activity.xiaofangrenLayout.setVisibility(8);
        VisibilityTextWatcher.this.activity.cardXiaofangLayout.setVisibility(8);
        VisibilityTextWatcher.this.activity.phoneXfrLayout.setVisibility(8);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
