/*
 * Shows the activity's captchaPopup centred on the screen. contentScroll is used only as the
 * anchor view that supplies the window the popup attaches to.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

/**
 * 弹出框显示监听
 */
class PopupShowClickListener implements View.OnClickListener {

    final DetaileJiayouzActivity activity;

    PopupShowClickListener(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
