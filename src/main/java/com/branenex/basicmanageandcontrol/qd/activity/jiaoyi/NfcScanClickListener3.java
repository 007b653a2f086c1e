/*
 * Closes the capture popup and starts the NFC card-reading screen for request code 190. The
 * registration activity's result handling must use that same code to pick up what the screen
 * returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener3 implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    NfcScanClickListener3(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.captchaPopup.dismiss();
        // 跳转至NFC刷卡界面
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
