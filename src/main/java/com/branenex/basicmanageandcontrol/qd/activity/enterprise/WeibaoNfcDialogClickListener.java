/*
 * Closes the second verification popup and starts the NFC MainActivity for a result under request
 * code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class WeibaoNfcDialogClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoNfcDialogClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondYzmPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // WeibaoVideoClickListener also uses code 20000, so results from both routes arrive under
        // one code.
        activity.startActivityForResult(intent, 20000);
    }
}
