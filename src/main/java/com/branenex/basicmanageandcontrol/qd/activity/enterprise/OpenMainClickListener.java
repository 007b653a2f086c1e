/*
 * Dismisses verifyPopup2 and starts the nfc MainActivity for a result under request code 20000.
 * OpenVideoClickListener uses the same code, so onActivityResult cannot tell these two launches
 * apart by code alone.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class OpenMainClickListener implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;

    OpenMainClickListener(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.verifyPopup2.dismiss();
        Intent intent = new Intent(danweiActivity.context, MainActivity.class);
        danweiActivity.startActivityForResult(intent, 20000);
    }
}
