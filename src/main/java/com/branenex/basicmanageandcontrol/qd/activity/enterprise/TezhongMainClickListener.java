/*
 * Click handler that closes verifyPopup1 and starts MainActivity for a result with code 190. The
 * verifyPopup2 path uses 20000 instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class TezhongMainClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongMainClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup1.dismiss();
        Intent it = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(it, 190);
    }
}
