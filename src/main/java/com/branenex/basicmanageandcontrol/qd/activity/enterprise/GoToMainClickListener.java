/*
 * Option in codePopup1 that closes the popup and starts the nfc MainActivity for a result. The
 * reply returns to RegisterHlwyycsActivity under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class GoToMainClickListener implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    GoToMainClickListener(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.codePopup1.dismiss();
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        this.activity.startActivityForResult(intent, 190);
    }
}
