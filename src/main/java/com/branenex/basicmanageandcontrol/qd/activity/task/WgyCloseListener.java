/*
 * Click listener that closes the owning WgyActivity by calling finish() on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class WgyCloseListener implements View.OnClickListener {
    final WgyActivity activity;

    WgyCloseListener(WgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
