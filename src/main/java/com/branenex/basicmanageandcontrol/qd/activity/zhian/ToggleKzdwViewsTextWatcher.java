/*
 * Keeps the extra input rows of DetaileKzdwActivity in step with the yes/no field. These rows are
 * the category and the fire-safety person's name, ID and phone. Only the exact text 是 (yes) makes
 * them visible. Every other value, including empty text, hides them with GONE so they take no
 * layout space. This matches the rule the submit listener uses to decide whether those rows are
 * validated.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 根据是否九小场所显示或隐藏相关输入项
 */
class ToggleKzdwViewsTextWatcher implements TextWatcher {
    final DetaileKzdwActivity kzdwActivity;

    ToggleKzdwViewsTextWatcher(DetaileKzdwActivity kzdwActivity) {
        this.kzdwActivity = kzdwActivity;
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
        // Concatenating with "" turns the Editable into a plain String for the equality test.
        String changsuo_nine = s + "";
        if ("是".equals(changsuo_nine)) {
            kzdwActivity.fenlei_nine_layout.setVisibility(View.VISIBLE);
            kzdwActivity.xiaofangren_layout.setVisibility(View.VISIBLE);
            kzdwActivity.card_xiaofang_layout.setVisibility(View.VISIBLE);
            kzdwActivity.phone_xfr_layout.setVisibility(View.VISIBLE);
        } else {
            kzdwActivity.fenlei_nine_layout.setVisibility(View.GONE);
            kzdwActivity.xiaofangren_layout.setVisibility(View.GONE);
            kzdwActivity.card_xiaofang_layout.setVisibility(View.GONE);
            kzdwActivity.phone_xfr_layout.setVisibility(View.GONE);
        }
    }
}
