/*
 * Deletes the third attachment of TbdActivity on click by passing attachmentIds[2] to
 * deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class PickThirdImageClickListener implements View.OnClickListener {
    PickThirdImageClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        // At least three ids are needed; with two or fewer the click does nothing.
        if(activity.attachmentIds.length>2){
            activity.deleteAttachment(activity.attachmentIds[2]);
        }
    }
}
