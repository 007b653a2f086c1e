/*
 * Dismisses captchaPopup and then starts the nfc package's MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class StartNfcReadClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    StartNfcReadClickListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // Request code 190 is what onActivityResult must match to take this screen's reply, apart
        // from 0 for the address finder and 0xf4240 for video.
        activity.startActivityForResult(intent, 190);
    }
}
