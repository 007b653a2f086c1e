/*
 * Closes the verification popup and starts the MainActivity from the nfc package for a result. The
 * outcome returns to the floating-population activity under request code 190, the value its result
 * handler must check.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class MainActivityClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    MainActivityClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyCodePopup.dismiss();
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        this.activity.startActivityForResult(intent, 190);
    }
}
