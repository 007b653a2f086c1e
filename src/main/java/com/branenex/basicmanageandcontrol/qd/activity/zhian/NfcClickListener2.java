/*
 * Dismisses yzmPopup and opens the NFC package's MainActivity for a result under request code 190.
 * The detail activity's result callback uses that code to tell this reply apart.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcClickListener2 implements View.OnClickListener {
    final DetaileYulecsActivity activity;

    NfcClickListener2(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the launch so it is not still showing when the user comes
        // back.
        NfcClickListener2.this.activity.yzmPopup.dismiss();
        NfcClickListener2.this.activity.startActivityForResult(new Intent(NfcClickListener2.this.activity.context, MainActivity.class), 190);
    }
}
