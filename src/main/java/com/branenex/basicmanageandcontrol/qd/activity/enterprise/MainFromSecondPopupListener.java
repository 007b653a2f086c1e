/*
 * Closes the second captcha popup and starts the nfc MainActivity for a result under request code
 * 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class MainFromSecondPopupListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    MainFromSecondPopupListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup2.dismiss();

        Intent intent = new Intent(activity.context, MainActivity.class);
        // VideoStartFromSecondPopupListener also uses 20000, so results from both launches arrive
        // under the same code.
        activity.startActivityForResult(intent, 20000);
    }
}
