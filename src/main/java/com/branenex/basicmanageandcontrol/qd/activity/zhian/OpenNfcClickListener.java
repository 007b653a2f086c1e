/*
 * Handles the NFC option in the identity-check popup. It closes the popup and starts the nfc
 * MainActivity with request code 190, so the outcome is delivered to DetaileQtdwActivity's
 * onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * 身份认证底部弹出框 NFC认证按钮监听
 */
class OpenNfcClickListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;

    OpenNfcClickListener(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    @Override
    public void onClick(View v) {
        qtdwActivity.yzmDialog.dismiss();
        Intent ie = new Intent(qtdwActivity.context, MainActivity.class);
        qtdwActivity.startActivityForResult(ie, 190);
    }
}
