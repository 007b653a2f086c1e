/*
 * Forwards a click to image1 of RegisterBaofeijyActivity, so the click runs image1's own click
 * handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DelegateClickListener implements View.OnClickListener {
    final RegisterBaofeijyActivity activity;

    DelegateClickListener(RegisterBaofeijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.image1.performClick();
    }
}
