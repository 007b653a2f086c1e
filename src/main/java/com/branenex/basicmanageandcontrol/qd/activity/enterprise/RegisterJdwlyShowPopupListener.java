package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/**
 * 添加人像按钮监听器
 */
class RegisterJdwlyShowPopupListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyShowPopupListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // Shows the portrait popup centred over contentScroll. Each of its items dismisses it before
        // acting.
        registerActivity.yzmPopupTwo.showAtLocation(registerActivity.contentScroll, Gravity.CENTER, 0, 0);
    }

}
