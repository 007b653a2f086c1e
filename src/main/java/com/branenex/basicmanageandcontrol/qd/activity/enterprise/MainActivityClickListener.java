/*
 * Option in codePopup2 of RegisterHlwyycsActivity that closes the popup and starts the nfc
 * MainActivity for a result. It uses request code 20000, the same code VideoPluginClickListener2
 * uses for VideoActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class MainActivityClickListener implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    MainActivityClickListener(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.codePopup2.dismiss();
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        this.activity.startActivityForResult(intent, 20000);
    }
}
