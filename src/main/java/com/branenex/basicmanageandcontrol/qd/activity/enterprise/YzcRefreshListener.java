/*
 * Hands a click straight to the activity's showTaskPopup and does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YzcRefreshListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcRefreshListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskPopup();
    }
}
