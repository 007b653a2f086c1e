/*
 * Deletes the third attachment of XfzddwActivity when clicked by passing fileIds[2] to
 * deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class AttachmentClick2Listener implements View.OnClickListener {

    final XfzddwActivity activity;

    AttachmentClick2Listener(XfzddwActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // With fewer than three ids stored, index 2 does not exist and the click does nothing.
        if (activity.fileIds.length > 2) {
            activity.deleteAttachment(activity.fileIds[2]);
        }
    }
}
