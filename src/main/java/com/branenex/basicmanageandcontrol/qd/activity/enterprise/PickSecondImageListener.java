package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class PickSecondImageListener implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    PickSecondImageListener(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least two ids so index 1 exists; otherwise the click does nothing.
        if (activity.attachmentIds.length > 1) {
            activity.showDeleteConfirm(activity.attachmentIds[1]);
        }
    }
}
