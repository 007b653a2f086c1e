/*
 * Closes the captcha popup of a RegisterYuangongActivity and starts the nfc package's
 * MainActivity. Its result is expected under request code 190, which the registering activity's
 * result handling receives.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class ToMainActivityClickListener implements View.OnClickListener {
    final RegisterYuangongActivity activity;
    ToMainActivityClickListener(RegisterYuangongActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
