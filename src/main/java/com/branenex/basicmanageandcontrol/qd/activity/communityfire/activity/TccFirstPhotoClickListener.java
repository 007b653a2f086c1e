/*
 * A tap deletes the first entry of TccActivity's attachmentList through deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TccFirstPhotoClickListener implements OnClickListener {
    final TccActivity      activity;
    
    TccFirstPhotoClickListener(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 删除第一个附件
     */
    @Override
    public void onClick(View v) {
        // The length check makes a tap on an empty list do nothing instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (this.activity.attachmentList.length > 0) {
            this.activity.deleteAttachment(this.activity.attachmentList[0]);
        }
    }
}
