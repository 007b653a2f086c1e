/*
 * Deletes the first attachment of TrsyActivity on click by passing attachmentIds[0] to
 * deleteAttachment. Because of the length check, a click with no attachments does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FirstPhotoClickListener implements OnClickListener {
    final TrsyActivity activity;

    FirstPhotoClickListener(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.attachmentIds.length > 0) {
            this.activity.deleteAttachment(this.activity.attachmentIds[0]);
        }
    }
}
