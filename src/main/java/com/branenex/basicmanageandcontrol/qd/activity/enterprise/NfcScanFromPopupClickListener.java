/*
 * Closes the second popup, yzmPopup2, and starts the nfc MainActivity for a result under request
 * code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanFromPopupClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    NfcScanFromPopupClickListener(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // VideoOcrClickListener also uses 20000, so onActivityResult gets the same request code
        // from both launches.
        activity.startActivityForResult(intent, 20000);
    }
}
