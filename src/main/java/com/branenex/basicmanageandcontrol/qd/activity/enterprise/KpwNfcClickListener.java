/*
 * Dismisses verifyPopup1 and launches the NFC MainActivity for a result under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class KpwNfcClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwNfcClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The Jiudian NFC listener uses 20000, so results from the two registration screens arrive
        // under different codes.
        kpwActivity.verifyPopup1.dismiss();
        Intent intent = new Intent(kpwActivity.context, MainActivity.class);
        kpwActivity.startActivityForResult(intent, 190);
    }
}
