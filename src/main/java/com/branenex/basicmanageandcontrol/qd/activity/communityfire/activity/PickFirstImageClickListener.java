/*
 * Deletes the first attachment of TbdActivity on click by passing attachmentIds[0] to
 * deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class PickFirstImageClickListener implements View.OnClickListener {
    PickFirstImageClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        // With an empty id array the click does nothing.
        if(activity.attachmentIds.length>0){
            activity.deleteAttachment(activity.attachmentIds[0]);
        }
    }
}
