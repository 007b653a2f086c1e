/*
 * Shows the menu popup yzmPopupOne centred over contentScroll with no offset; its NFC item,
 * RegisterJdwlyNfcScanListener, dismisses it again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

// 显示菜单弹窗行为监听器
class RegisterJdwlyShowMenuPopupListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyShowMenuPopupListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.yzmPopupOne.showAtLocation(registerActivity.contentScroll, Gravity.CENTER, 0, 0);
    }

}
