/*
 * Deletes the second attachment of TrsyActivity on click by passing attachmentIds[1] to
 * deleteAttachment. Because of the length check, a click with fewer than two attachments does
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SecondPhotoClickListener implements OnClickListener {
    final TrsyActivity activity;

    SecondPhotoClickListener(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.attachmentIds.length > 1) {
            this.activity.deleteAttachment(this.activity.attachmentIds[1]);
        }
    }
}
