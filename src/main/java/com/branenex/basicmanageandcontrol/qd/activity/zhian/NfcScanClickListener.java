/*
 * Closes the captcha popup, then starts the nfc package's MainActivity for a result under request
 * code 190, so its reply reaches DetaileTezhongActivity's result callback.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener implements View.OnClickListener {
    final DetaileTezhongActivity activity;

    NfcScanClickListener(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        // This is the nfc MainActivity, not the registry one.
        Intent main = new Intent(activity.context,
                MainActivity.class);
        activity.startActivityForResult(main, 190);
    }
}
