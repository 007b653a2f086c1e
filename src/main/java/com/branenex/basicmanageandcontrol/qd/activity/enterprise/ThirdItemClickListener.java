/*
 * Calls initpop with the third attachment id on the club screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ThirdItemClickListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    ThirdItemClickListener(RegisterXingeClubActivity registerXingeClubActivity) {
        this.activity = registerXingeClubActivity;
    }

    @Override
    public void onClick(View v) {
        // At least three ids are required; with fewer the click does nothing, which avoids an
        // out-of-bounds read.
        if(activity.attachmentIds.length > 2) {
            activity.initpop(activity.attachmentIds[2]);
        }
    }
}
