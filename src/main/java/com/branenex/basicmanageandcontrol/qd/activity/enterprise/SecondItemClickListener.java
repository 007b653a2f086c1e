/*
 * Calls initpop with the second attachment id on the club screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondItemClickListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    SecondItemClickListener(RegisterXingeClubActivity registerXingeClubActivity) {
        this.activity = registerXingeClubActivity;
    }

    @Override
    public void onClick(View v) {
        // At least two ids are required; with fewer the click does nothing, which avoids an
        // out-of-bounds read.
        if(activity.attachmentIds.length > 1) {
            activity.initpop(activity.attachmentIds[1]);
        }
    }
}
