/*
 * Closes the verification popup of RegisterHospitalActivity and opens the NFC MainActivity screen
 * for a result under request code 190, so its answer returns to the hospital activity's result
 * handling.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener3 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    NfcScanClickListener3(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
