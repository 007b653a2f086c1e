/*
 * Closes captchaPopup and opens the nfc package's MainActivity from RegisterJdcxsActivity, with
 * its reply matched on request code 190. NfcPopupClickListener does the same from captchaPopup2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcLaunchClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    NfcLaunchClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
