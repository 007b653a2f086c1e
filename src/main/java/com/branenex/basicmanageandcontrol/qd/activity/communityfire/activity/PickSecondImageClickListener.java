/*
 * Deletes the second attachment of TbdActivity on click by passing attachmentIds[1] to
 * deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class PickSecondImageClickListener implements View.OnClickListener {
    PickSecondImageClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        // At least two ids are needed; with one or none the click does nothing.
        if(activity.attachmentIds.length>1){
            activity.deleteAttachment(activity.attachmentIds[1]);
        }
    }
}
