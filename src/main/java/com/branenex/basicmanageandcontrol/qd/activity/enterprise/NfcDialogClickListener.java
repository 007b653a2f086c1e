/*
 * Dismisses secondYzmDialog and starts the nfc package's MainActivity for a result under request
 * code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcDialogClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    NfcDialogClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.secondYzmDialog.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // VideoDialogClickListener starts its activity with the same code, 20000, so both paths
        // reach onActivityResult under one request code.
        activity.startActivityForResult(intent, 20000);
    }
}
