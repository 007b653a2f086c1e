/*
 * Deletes the third attachment URL of CbxxActivity on click through the activity's
 * deleteAttachment method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CbxxClickListener2 implements View.OnClickListener {
    final CbxxActivity activity;

    CbxxClickListener2(CbxxActivity cbxxActivity) {
        this.activity = cbxxActivity;
    }

    @Override
    public void onClick(View v) {
        // With fewer than three URLs the click does nothing, so index 2 is never read out of
        // range.
        if(activity.attachmentUrls.length>2) {
            activity.deleteAttachment(activity.attachmentUrls[2]);
        }
    }
}
