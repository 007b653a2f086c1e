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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the exact text 是 shows the four extra inputs. Any other text, including empty text or 是
     * with spaces, sets GONE so they take no layout space.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Appending "" turns the Editable into a String; a null Editable would become "null" and
        // hide them.
        String changsuo_nine = s + "";
        if ("是".equals(changsuo_nine)) {
            kzdwActivity.nineCategoryLayout.setVisibility(View.VISIBLE);
            kzdwActivity.firefighterLayout.setVisibility(View.VISIBLE);
            kzdwActivity.firefighterCardLayout.setVisibility(View.VISIBLE);
            kzdwActivity.firefighterPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            kzdwActivity.nineCategoryLayout.setVisibility(View.GONE);
            kzdwActivity.firefighterLayout.setVisibility(View.GONE);
            kzdwActivity.firefighterCardLayout.setVisibility(View.GONE);
            kzdwActivity.firefighterPhoneLayout.setVisibility(View.GONE);
        }
    }
}
