/*
 * Closes yzmPopup2 and starts the nfc MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

    class OpenNfcScanClickListener implements View.OnClickListener {
    final RegisterTzsActivity activity;

    OpenNfcScanClickListener(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //nfc扫描
        activity.yzmPopup2.dismiss();
        Intent in = new Intent(activity.context, MainActivity.class);

        // Request code 20000 is also used by OpenVideoClickListener2, so a result with this code
        // cannot be told apart from a VideoActivity result by the code alone.
        activity.startActivityForResult(in, 20000);
    }
}
