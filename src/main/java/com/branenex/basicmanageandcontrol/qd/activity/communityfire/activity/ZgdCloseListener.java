/*
 * Finishes ZgdActivity on click and does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class ZgdCloseListener implements View.OnClickListener {
    final ZgdActivity activity;

    ZgdCloseListener(ZgdActivity zgdActivity) {
        this.activity = zgdActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
