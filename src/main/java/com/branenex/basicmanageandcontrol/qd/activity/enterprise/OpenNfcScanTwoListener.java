/*
 * Closes verifyPopup2 and opens the NFC MainActivity for a result under request code 20000. The
 * video listener for the same popup also uses 20000, so both replies arrive under one request
 * code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class OpenNfcScanTwoListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenNfcScanTwoListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();

        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 20000);
    }
}
