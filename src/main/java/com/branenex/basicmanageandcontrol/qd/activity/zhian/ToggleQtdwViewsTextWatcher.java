/*
 * Keeps the extra input rows of DetaileQtdwActivity in step with the yes/no field. These rows are
 * the category and the fire-safety person's name, ID and phone. Only the exact text 是 (yes) makes
 * them visible. Every other value, including empty text, hides them with GONE so they take no
 * layout space.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 根据是否九小场所显示或隐藏相关输入项
 */
class ToggleQtdwViewsTextWatcher implements TextWatcher {
    final DetaileQtdwActivity qtdwActivity;

    ToggleQtdwViewsTextWatcher(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    /**
     * Only afterTextChanged is needed, so the other two TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Concatenating with "" turns the Editable into a plain String, so "是".equals compares
        // text rather than object identity.
        String changsuo_nine = s + "";
        if ("是".equals(changsuo_nine)) {
            qtdwActivity.fenleiNineLayout.setVisibility(View.VISIBLE);
            qtdwActivity.xiaofangLayout.setVisibility(View.VISIBLE);
            qtdwActivity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            qtdwActivity.phoneXfrLayout.setVisibility(View.VISIBLE);
        } else {
            qtdwActivity.fenleiNineLayout.setVisibility(View.GONE);
            qtdwActivity.xiaofangLayout.setVisibility(View.GONE);
            qtdwActivity.cardXiaofangLayout.setVisibility(View.GONE);
            qtdwActivity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
