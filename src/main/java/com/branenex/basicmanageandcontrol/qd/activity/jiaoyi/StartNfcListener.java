/*
 * Dismisses the shared popup first, then launches the nfc MainActivity for a result. Its reply
 * reaches the activity's onActivityResult with request code 190, which tells it apart from other
 * launches.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class StartNfcListener implements View.OnClickListener {
    private final RegisterGuiHuanjyActivity activity;

    StartNfcListener(RegisterGuiHuanjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();

        Intent intent = new Intent(activity.context,
                MainActivity.class);
        activity.startActivityForResult(intent, 190);

    }
}
