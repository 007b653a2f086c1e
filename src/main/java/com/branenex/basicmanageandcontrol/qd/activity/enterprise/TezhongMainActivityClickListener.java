/*
 * Click handler that closes verifyPopup2 and starts MainActivity with request code 20000.
 * TezhongVideoPluginClickListener also uses 20000, so these results share one code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class TezhongMainActivityClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongMainActivityClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();
        Intent it = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(it, 20000);
    }
}
