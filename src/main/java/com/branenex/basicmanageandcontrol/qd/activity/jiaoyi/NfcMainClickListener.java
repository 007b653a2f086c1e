/*
 * Closes the captcha popup and starts the nfc MainActivity for a result under request code 190.
 * The owning activity's result handling has to match that code to read what the screen returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    NfcMainClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
