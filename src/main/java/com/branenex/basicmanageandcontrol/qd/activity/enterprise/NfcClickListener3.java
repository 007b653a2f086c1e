/*
 * NFC option of verifyPopup, which starts the nfc package's MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcClickListener3 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    NfcClickListener3(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes verifyPopup and opens the nfc MainActivity. Its result returns under request code
        // 190.
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // ScanClickListener starts the same MainActivity with code 20000. The request code alone
        // therefore tells the two entry points apart in onActivityResult.
        activity.startActivityForResult(intent,190);
    }
}
