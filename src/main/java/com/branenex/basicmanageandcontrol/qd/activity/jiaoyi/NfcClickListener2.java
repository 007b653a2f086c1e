/*
 * Closes the activity's codeDialog and starts the nfc MainActivity for a result. The activity's
 * onActivityResult receives that reply under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcClickListener2 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    NfcClickListener2(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.codeDialog.dismiss();
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        this.activity.startActivityForResult(intent, 190);
    }
}
