/*
 * Closes the pigeon activity on click, with no confirmation step and no request to the server.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/** 关闭/取消按钮点击监听器 — 直接关闭当前 Activity */
class FinishActivityListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    FinishActivityListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
