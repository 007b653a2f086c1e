/*
 * Deletes the second attachment of XfzddwActivity when clicked by passing fileIds[1] to
 * deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class AttachmentClick1Listener implements View.OnClickListener {

    final XfzddwActivity activity;

    AttachmentClick1Listener(XfzddwActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // With fewer than two ids stored, index 1 does not exist and the click does nothing.
        if (activity.fileIds.length > 1) {
            activity.deleteAttachment(activity.fileIds[1]);
        }
    }
}
