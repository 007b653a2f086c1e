/*
 * Closes the first verification popup and opens the NFC MainActivity for a result under request
 * code 190. The second-popup variant uses request code 20000 instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class OpenNfcScanListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenNfcScanListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();

        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
