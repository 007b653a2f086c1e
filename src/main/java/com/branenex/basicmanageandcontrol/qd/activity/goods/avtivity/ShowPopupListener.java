/*
 * Shows the captcha popup centred on screen with zero offsets; contentScroll serves only as the
 * parent view that showAtLocation requires.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.Gravity;
import android.view.View;

/** 显示弹框点击监听器 */
class ShowPopupListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    ShowPopupListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.captchaPopup.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
