/*
 * Closes the activity's verify-code popup and starts MainActivity from the nfc package for a
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener implements View.OnClickListener{
    final Register2shoujyActivity activity;
    NfcScanClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.verifyCodePopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // Request code 190 identifies this launch when its result returns to the registration
        // activity.
        activity.startActivityForResult(intent, 190);
    }
}
