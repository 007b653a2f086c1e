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

    /**
     * Only afterTextChanged does work; TextWatcher requires the other two callbacks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // s+"" turns the Editable into a String. Only an exact "是" shows the four layouts; empty
        // text, added spaces or any other value hides them all.
        if("是".equals(s+"")){
            activity.fenleiLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.xfrCardLayout.setVisibility(View.VISIBLE);
            activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
        }else{
            activity.fenleiLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.xfrCardLayout.setVisibility(View.GONE);
            activity.xfrPhoneLayout.setVisibility(View.GONE);
        }
    }
}
