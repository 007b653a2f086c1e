/*
 * Closes the first captcha popup and starts the nfc MainActivity for a result under request code
 * 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class MainActivityOpenClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    MainActivityOpenClickListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // This is the popup that ShowPopupClickListener5 shows, and it is dismissed before leaving
        // the screen.
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
