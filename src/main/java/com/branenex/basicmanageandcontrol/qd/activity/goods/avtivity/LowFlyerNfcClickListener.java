/*
 * Closes the verify popup, then starts the nfc package's MainActivity for a result under request
 * code 190. The popup is dismissed first so it is not left open over the form when the user
 * returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class LowFlyerNfcClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerNfcClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.verifyPopup.dismiss();
        this.activity.startActivityForResult(new Intent(this.activity.context, MainActivity.class), 190);
    }
}
