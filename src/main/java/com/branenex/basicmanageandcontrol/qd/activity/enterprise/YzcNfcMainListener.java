/*
 * Closes yzmPopup and opens MainActivity from the nfc package for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class YzcNfcMainListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcNfcMainListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // Request code 190 keeps this result apart from the face (666666) and video (100000)
        // launches of the same screen.
        activity.startActivityForResult(intent, 190);
    }
}
