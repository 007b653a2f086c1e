/*
 * Closes the verification popup and starts the nfc package's MainActivity for a result with
 * request code 190. RegisterJiudianActivity receives that screen's outcome through this code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterJiudianMainListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianMainListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
