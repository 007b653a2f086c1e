/*
 * Calls TccActivity's deleteTcc on click, adding no confirmation or checks of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TccFirstActionClickListener implements View.OnClickListener {
    TccFirstActionClickListener(TccActivity activity){
        this.activity=activity;
    }
    final TccActivity activity;
    @Override
    public void onClick(View v) {
        activity.deleteTcc();
    }
}
