/*
 * Closes the verification dialog and starts the NFC MainActivity under request code 190. It is one
 * of the verification dialog's choices, alongside the face-alignment and video listeners.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainActivityListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    NfcMainActivityListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyDialog.dismiss();
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        this.activity.startActivityForResult(intent, 190);
    }
}
