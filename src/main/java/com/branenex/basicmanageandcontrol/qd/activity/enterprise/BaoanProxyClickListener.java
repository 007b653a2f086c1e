/*
 * Sends a tap on whatever view carries this listener on to image1 of the Baoan registration
 * screen, so both views run image1's own click handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class BaoanProxyClickListener implements View.OnClickListener {
    final RegisterBaoanActivity activity;

    BaoanProxyClickListener(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
