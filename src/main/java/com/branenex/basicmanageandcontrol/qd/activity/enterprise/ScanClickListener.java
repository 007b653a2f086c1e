/*
 * Scan option of verifyPopup2. It closes the popup and starts the nfc MainActivity under request
 * code 20000. VideoClickListener6 uses the same code, so both results arrive under it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class ScanClickListener implements View.OnClickListener {
    final RegisterQitaActivity activity;

    ScanClickListener(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup2.dismiss();

        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent,20000);
    }
}
