/*
 * Click handler that closes verifyPopup2 and starts MainActivity for a result with request code
 * 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class SqxfzMainActivityClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;

    SqxfzMainActivityClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();
        Intent it = new Intent(activity.context, MainActivity.class);
        // SqxfzVideoPluginClickListener also uses 20000, so the activity cannot tell these two
        // results apart by request code alone.
        activity.startActivityForResult(it, 20000);
    }
}
