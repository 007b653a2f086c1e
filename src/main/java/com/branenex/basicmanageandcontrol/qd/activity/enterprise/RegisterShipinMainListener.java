/*
 * Click handler for RegisterShipinActivity that closes verifyDialog2 and then opens the nfc
 * MainActivity, expecting a result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterShipinMainListener implements View.OnClickListener {
    final RegisterShipinActivity activity;

    RegisterShipinMainListener(RegisterShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyDialog2.dismiss();
        // RegisterShipinVideoListener also uses request code 20000, so both of these results reach
        // the activity under the same code.
        this.activity.startActivityForResult(new Intent(this.activity.context, MainActivity.class), 20000);
    }
}
