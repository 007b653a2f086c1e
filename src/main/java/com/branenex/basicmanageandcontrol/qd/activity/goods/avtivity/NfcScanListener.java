/*
 * Closes the activity's popup and opens the NFC MainActivity, waiting for its result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/** NFC 扫描点击监听器 */
class NfcScanListener implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    NfcScanListener(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.captchaPopup.dismiss();

        Intent intent = new Intent(this.activity.context, MainActivity.class);
        // Request code 190 identifies the NFC scan result when it comes back to the activity.
        this.activity.startActivityForResult(intent, 190);
    }
}
