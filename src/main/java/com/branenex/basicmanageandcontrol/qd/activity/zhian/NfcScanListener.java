/*
 * Dismisses the activity's captchaPopup and starts the NFC MainActivity for a result. Request code
 * 190 separates this return from the camera (3) and video (100000) launches.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * NFC扫描按钮点击事件
 */
class NfcScanListener implements View.OnClickListener {
    final DetaileweixianActivity activity;

    NfcScanListener(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
