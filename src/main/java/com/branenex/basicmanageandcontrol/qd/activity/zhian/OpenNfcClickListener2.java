/*
 * Closes the captcha popup opened by ShowPopupClickListener2 and starts the NFC MainActivity for a
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class OpenNfcClickListener2 implements View.OnClickListener {
    final DetaileShipinActivity activity;

    OpenNfcClickListener2(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // The activity's result handler must match request code 190 to receive the reply.
        activity.startActivityForResult(intent, 190);
    }
}
