/*
 * Finishes RegisterTuchanActivity directly; this listener asks for no confirmation and saves
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/** Closes the registration form. */
class TuchanCloseClickListener implements View.OnClickListener {

    final RegisterTuchanActivity activity;

    TuchanCloseClickListener(RegisterTuchanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
