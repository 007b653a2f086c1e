/*
 * Closes xfrPopup and starts the nfc MainActivity for a result with request code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

// 打开 NFC 读卡页面
class NfcScanHospitalClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    NfcScanHospitalClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.xfrPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // VideoOcrHospitalClickListener uses the same code 20000, so both of these returns reach
        // onActivityResult under one request code.
        activity.startActivityForResult(intent, 20000);
    }
}
