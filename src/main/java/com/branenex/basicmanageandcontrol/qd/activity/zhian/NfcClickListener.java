/*
 * Dismisses the activity's captchaPopup and then starts the NFC MainActivity for a result with
 * request code 190, so the reply arrives in DetaileJiayouzActivity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * NFC按钮点击监听
 */
class NfcClickListener implements View.OnClickListener {

    final DetaileJiayouzActivity activity;

    NfcClickListener(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        Intent nfcIntent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(nfcIntent, 190);
    }
}
