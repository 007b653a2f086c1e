/*
 * Click handler that closes the unit activity's verifyPopup and starts the NFC MainActivity for a
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class DanweiNfcClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiNfcClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent it = new Intent(activity.context, MainActivity.class);
        // The result returns under request code 190, which is distinct from the face (666666) and
        // video (100000) codes on this screen.
        activity.startActivityForResult(it, 190);
    }
}
