/*
 * Deletes the first attachment of XfzddwActivity when clicked by passing fileIds[0] to
 * deleteAttachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class AttachmentClick0Listener implements View.OnClickListener {

    final XfzddwActivity activity;

    AttachmentClick0Listener(XfzddwActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The length check makes the click a no-op when no id is stored at index 0.
        if (activity.fileIds.length > 0) {
            activity.deleteAttachment(activity.fileIds[0]);
        }
    }
}
