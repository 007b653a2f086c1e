/*
 * Closes yzmPopup and opens the NFC MainActivity for a result under request code 190; yzmPopup2
 * has its own NFC listener, which uses 20000 instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    NfcScanClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
