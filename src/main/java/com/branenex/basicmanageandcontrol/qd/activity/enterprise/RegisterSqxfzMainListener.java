/*
 * Click handler for RegisterSqxfzActivity that closes verifyPopup and then opens the nfc
 * MainActivity, expecting a result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterSqxfzMainListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzMainListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyPopup.dismiss();
        // The result comes back to the activity under request code 190.
        this.activity.startActivityForResult(new Intent(this.activity.context, MainActivity.class), 190);
    }
}
