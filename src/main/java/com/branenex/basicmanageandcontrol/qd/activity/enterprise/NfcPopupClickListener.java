/*
 * Closes captchaPopup2 and opens the nfc package's MainActivity. It uses
 * RegisterJdcxsActivity.Flag_Xiaofangren as the request code, so onActivityResult matches the
 * reply on that constant. NfcLaunchClickListener does the same from captchaPopup with code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcPopupClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    NfcPopupClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup2.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, RegisterJdcxsActivity.Flag_Xiaofangren);
    }
}
