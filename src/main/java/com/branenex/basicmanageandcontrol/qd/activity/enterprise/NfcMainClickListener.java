/*
 * Dismisses yzmDialog and starts the nfc package's MainActivity for a result under request code
 * 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    NfcMainClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmDialog.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // NfcDialogClickListener does the same from secondYzmDialog, but with code 20000.
        activity.startActivityForResult(intent, 190);
    }
}
