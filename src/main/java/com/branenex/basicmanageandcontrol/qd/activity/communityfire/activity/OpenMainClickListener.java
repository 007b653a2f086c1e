/*
 * Closes the activity's yzmPopup and opens the nfc MainActivity, expecting a result back in
 * SfdxActivity under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * This class is used to open the main activity.
 */
class OpenMainClickListener implements View.OnClickListener {
    final SfdxActivity activity;
    OpenMainClickListener(SfdxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent,190);
    }
}
