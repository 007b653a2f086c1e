/*
 * On click, passes the first attachment id to activity.initpop. If attachmentIds is empty, nothing
 * happens, because index 0 would not exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class PickFirstImageListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    PickFirstImageListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 0) {
            activity.initpop(activity.attachmentIds[0]);
        }
    }
}
