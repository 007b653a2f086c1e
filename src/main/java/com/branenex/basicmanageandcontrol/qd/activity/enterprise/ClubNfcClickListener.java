/*
 * Click handler that closes the club activity's verifyDialog2 popup and starts the NFC
 * MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class ClubNfcClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ClubNfcClickListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyDialog2.dismiss();
        Intent it = new Intent(activity.context, MainActivity.class);
        // Request code 20000 is also used by ClubVideoClickListener, so the activity receives both
        // results under the same code.
        activity.startActivityForResult(it, 20000);
    }

}
