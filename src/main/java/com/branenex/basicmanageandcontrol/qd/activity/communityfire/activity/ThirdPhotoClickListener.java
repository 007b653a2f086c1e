/*
 * Deletes the third attachment of TrsyActivity on click by passing attachmentIds[2] to
 * deleteAttachment. Because of the length check, a click with fewer than three attachments does
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ThirdPhotoClickListener implements OnClickListener {
    final TrsyActivity activity;

    ThirdPhotoClickListener(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.attachmentIds.length > 2) {
            this.activity.deleteAttachment(this.activity.attachmentIds[2]);
        }
    }
}
