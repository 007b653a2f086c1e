/*
 * Shows ZqmqjcryActivity's code popup centred over contentScrollView; FaceAlignClickListener and
 * VideoClickListener dismiss it when an option is picked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.Gravity;
import android.view.View;

class PopupShowClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    PopupShowClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.codePopup.showAtLocation(activity.contentScrollView, Gravity.CENTER, 0, 0);
    }
}
