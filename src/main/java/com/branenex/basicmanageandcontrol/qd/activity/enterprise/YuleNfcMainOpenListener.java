/*
 * Closes identifyPopup and opens MainActivity from the nfc package for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class YuleNfcMainOpenListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleNfcMainOpenListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.identifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // YuleVideoPluginListener launches VideoActivity with this same code 20000, so a returned
        // result carries the same code either way.
        activity.startActivityForResult(intent, 20000);
    }
}
