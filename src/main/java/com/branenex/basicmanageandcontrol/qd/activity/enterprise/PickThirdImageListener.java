package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class PickThirdImageListener implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    PickThirdImageListener(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least three ids so index 2 exists; otherwise the click does nothing.
        if (activity.attachmentIds.length > 2) {
            activity.showDeleteConfirm(activity.attachmentIds[2]);
        }
    }
}
