/*
 * Toggles four related layouts of RegisterYzdhxpActivity after each edit of the watched field. The
 * exact text "是" shows them; anything else, including empty text, hides them with GONE so they
 * take no space.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 根据输入内容显示或隐藏相关布局
 */
class YzdhxpTextWatcher implements TextWatcher {
    final  RegisterYzdhxpActivity activity;
    YzdhxpTextWatcher(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Concatenating with "" turns the Editable into a String. The match is exact, so
        // surrounding spaces or a longer entry count as not matching.
        if("是".equals(s+"")){
            activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            activity.phoneXfrLayout.setVisibility(View.VISIBLE);
        }else{
            activity.fenleiNineLayout.setVisibility(View.GONE);
            activity.xiaofangrenLayout.setVisibility(View.GONE);
            activity.cardXiaofangLayout.setVisibility(View.GONE);
            activity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
