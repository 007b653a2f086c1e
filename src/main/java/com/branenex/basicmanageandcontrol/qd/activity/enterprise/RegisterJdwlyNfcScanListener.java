/*
 * Handles the NFC item of the menu popup yzmPopupOne. It closes that popup and starts the NFC
 * MainActivity with request code 190, which sets this reply apart from the portrait popup's NFC
 * item.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterJdwlyNfcScanListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyNfcScanListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.yzmPopupOne.dismiss();
        Intent nfcIntent = new Intent(registerActivity.context, MainActivity.class);
        registerActivity.startActivityForResult(nfcIntent, 190);
    }

}
