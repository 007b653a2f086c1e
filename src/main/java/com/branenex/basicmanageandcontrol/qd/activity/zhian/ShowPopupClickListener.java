/*
 * Shows the identity-check popup yzmDialog centred over the activity's contentScroll view, with no
 * offset, when the button is tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

/**
 * 居中显示身份认证弹出框
 */
class ShowPopupClickListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;

    ShowPopupClickListener(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    @Override
    public void onClick(View v) {
        qtdwActivity.yzmDialog.showAtLocation(qtdwActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
