/*
 * Handles the NFC item of the portrait popup yzmPopupTwo. It closes the popup and starts the NFC
 * MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterJdwlyNfcPopupListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyNfcPopupListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.yzmPopupTwo.dismiss();
        Intent nfcIntent = new Intent(registerActivity.context, MainActivity.class);
        // Request code 20000 is shared with the video item in RegisterJdwlyVideoListener.
        registerActivity.startActivityForResult(nfcIntent, 20000);
    }

}
