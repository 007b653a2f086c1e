/*
 * Closes the first verification popup and starts the NFC MainActivity for a result under request
 * code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class WeibaoNfcClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoNfcClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // Code 190 separates this route from the second popup's NFC route, which uses 20000.
        activity.startActivityForResult(intent, 190);
    }
}
