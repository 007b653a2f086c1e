/*
 * A tap deletes the second entry of TccActivity's attachmentList through deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TccSecondPhotoClickListener implements OnClickListener {
    final TccActivity      activity;
    
    TccSecondPhotoClickListener(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 删除第二个附件
     */
    @Override
    public void onClick(View v) {
        // The list needs at least two entries, so a list of zero or one entry makes the tap do
        // nothing.
        if (this.activity.attachmentList.length > 1) {
            this.activity.deleteAttachment(this.activity.attachmentList[1]);
        }
    }
}
