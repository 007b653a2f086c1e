/*
 * Closes yzmPopup2 and opens the NFC MainActivity for a result under request code 20000, the same
 * code VideoPluginDialogClickListener uses, so both results come back under one code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanDialogClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    NfcScanDialogClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 20000);
    }
}
