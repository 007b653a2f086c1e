/*
 * Closes the verification popup and opens the NFC MainActivity for a result. The result comes back
 * to the owning activity under request code 190, so that code is what the activity matches in its
 * result handling.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcClickListener implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    NfcClickListener(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
