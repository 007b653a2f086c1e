/*
 * Closes the verify popup and starts the NFC package's MainActivity with request code 190. The
 * activity's result handling must match 190 to pick up what comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanOpenListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    NfcScanOpenListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);

        this.activity.startActivityForResult(intent, 190);
    }
}
