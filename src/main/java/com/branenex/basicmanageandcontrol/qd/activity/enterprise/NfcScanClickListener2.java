/*
 * Closes the first popup, yzmPopup, and starts the nfc MainActivity for a result under request
 * code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener2 implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    NfcScanClickListener2(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // NfcScanFromPopupClickListener opens the same screen from yzmPopup2 with code 20000, so
        // the two launches reach onActivityResult with different codes.
        activity.startActivityForResult(intent, 190);
    }
}
