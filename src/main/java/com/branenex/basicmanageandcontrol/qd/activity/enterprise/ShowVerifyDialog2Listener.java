/*
 * On click, shows the activity's verifyDialog2 popup over contentScroll. Its choices are handled
 * by the Face, Main and Video listeners, each of which dismisses it first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowVerifyDialog2Listener implements View.OnClickListener {
    final RegisterShipinActivity activity;

    ShowVerifyDialog2Listener(RegisterShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is centred over contentScroll with no offset.
        this.activity.verifyDialog2.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
