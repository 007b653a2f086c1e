/*
 * Option on yzmPopup that closes it and starts the nfc MainActivity for a result under request
 * code 190; OpenNfcScanClickListener starts the same screen from yzmPopup2 under 20000 instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

    class OpenNfcClickListener implements View.OnClickListener {
    final RegisterTzsActivity activity;

    OpenNfcClickListener(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        Intent in = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(in, 190);
    }
}
