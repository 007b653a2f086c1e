/*
 * Dismisses verifyPopup of RegisterDiandangjyActivity and starts MainActivity from the nfc package
 * for a result. The result returns to RegisterDiandangjyActivity under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanListener2 implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    NfcScanListener2(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyPopup.dismiss();
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        this.activity.startActivityForResult(intent, 190);
    }
}
