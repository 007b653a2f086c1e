/*
 * Click handler whose only action is to call activity.showTaskPopup() on SqxfzActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class SqxfzReloadListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzReloadListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskPopup();
    }
}
