package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ShowPopupClickListener3 implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    ShowPopupClickListener3(RegisterXiulijyActivity registerXiulijyActivity) {
        this.activity = registerXiulijyActivity;
    }

    public void onClick(View view) {
        // 17 is Gravity.CENTER, so the popup is centred over contentScroll with no offset.
        this.activity.captchaPopup.showAtLocation(this.activity.contentScroll, 17, 0, 0);
    }
}
