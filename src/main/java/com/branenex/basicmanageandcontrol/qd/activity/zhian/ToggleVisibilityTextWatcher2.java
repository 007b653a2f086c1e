/*
 * Watches a text field and switches four layouts of DetaileXiaoyuanActivity together. They become
 * visible when the text is exactly 是 and GONE for any other text, including empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleVisibilityTextWatcher2 implements TextWatcher {

    final DetaileXiaoyuanActivity activity;

    ToggleVisibilityTextWatcher2(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要实现
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不需要实现
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Appending an empty string turns the Editable into a String; the match is exact, so text
        // such as 是 followed by a space counts as not yes.
        String msg = s + "";
        if ("是".equals(msg)) {
            // 显示这些布局
            activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            activity.xiaofangLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.phoneXfrLayout.setVisibility(View.VISIBLE);
        }else {
            // 隐藏这些布局
            activity.fenleiNineLayout.setVisibility(View.GONE);
            activity.xiaofangLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
