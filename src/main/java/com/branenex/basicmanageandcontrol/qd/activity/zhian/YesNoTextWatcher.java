/*
 * Shows or hides the four special-place input layouts on DetaileJiayouzActivity whenever the
 * watched yes/no text changes. Only afterTextChanged does any work, so the visibility follows the
 * final text after each edit.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * "是否"下拉框文本变化监听
 */
class YesNoTextWatcher implements TextWatcher {

    final DetaileJiayouzActivity activity;

    YesNoTextWatcher(DetaileJiayouzActivity activity) {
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
        // Concatenating with "" turns the Editable into a plain String for the comparison below.
        String nineCS = "" + s;

        // Only the exact text "是" shows the four layouts. Any other text, including an empty
        // field, hides them with GONE so they take up no space.
        if ("是".equals(nineCS)) {
            activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            activity.phoneXfrLayout.setVisibility(View.VISIBLE);
        } else {
            activity.fenleiNineLayout.setVisibility(View.GONE);
            activity.xiaofangrenLayout.setVisibility(View.GONE);
            activity.cardXiaofangLayout.setVisibility(View.GONE);
            activity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
