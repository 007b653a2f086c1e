/*
 * Shows the verification popup of the bound screen. contentScroll serves as the parent view whose
 * window hosts the popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/**
 * 验证码弹窗点击事件
 */
class PopupOpenListener implements View.OnClickListener {

    final RegisterYzcActivity activity;

    PopupOpenListener(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    /**
     * 在页面中央弹出验证码弹窗
     */
    @Override
    public void onClick(View v) {
        activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }

}
