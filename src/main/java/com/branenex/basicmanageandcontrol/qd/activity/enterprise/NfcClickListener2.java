/*
 * Closes the identify popup, then starts the NFC MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcClickListener2 implements View.OnClickListener {
    final RegisterYaodianActivity activity;

    NfcClickListener2(final RegisterYaodianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.identifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // Request code 20000 is shared with the video option in VideoClickListener2, so both
        // results reach onActivityResult under the same code.
        activity.startActivityForResult(intent, 20000);

    }
}
