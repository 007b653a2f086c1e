/*
 * A tap deletes the third entry of TccActivity's attachmentList through deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TccThirdPhotoClickListener implements OnClickListener {
    final TccActivity      activity;
    
    TccThirdPhotoClickListener(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 删除第三个附件
     */
    @Override
    public void onClick(View v) {
        // The list needs at least three entries. With fewer, the tap does nothing instead of
        // indexing past the end.
        if (this.activity.attachmentList.length > 2) {
            this.activity.deleteAttachment(this.activity.attachmentList[2]);
        }
    }
}
