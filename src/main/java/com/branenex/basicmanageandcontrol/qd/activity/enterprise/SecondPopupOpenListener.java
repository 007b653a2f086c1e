/*
 * Shows yzmPopup2 in the centre of the bound screen. The face, NFC and video listeners each
 * dismiss this same popup before they open their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/**
 * 第二个弹窗点击事件
 */
class SecondPopupOpenListener implements View.OnClickListener {

    final RegisterYzcActivity activity;

    SecondPopupOpenListener(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    /**
     * 在页面中央弹出弹窗
     */
    @Override
    public void onClick(View v) {
        activity.yzmPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }

}
