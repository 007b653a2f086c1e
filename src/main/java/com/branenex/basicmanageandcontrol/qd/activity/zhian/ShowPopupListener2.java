/*
 * Shows the activity's captchaPopup centred over contentScroll with no offset. The NFC and video
 * listeners dismiss this same popup before launching their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

/**
 * 显示菜单按钮点击事件
 */
class ShowPopupListener2 implements View.OnClickListener {

    final DetaileweixianActivity activity;

    ShowPopupListener2(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
