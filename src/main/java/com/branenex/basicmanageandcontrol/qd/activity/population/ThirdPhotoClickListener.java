/*
 * Deletes the third attachment by passing attachmentIds[2] to deleteAttachment. With fewer than
 * three ids, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ThirdPhotoClickListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    ThirdPhotoClickListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 2) {
            activity.deleteAttachment(activity.attachmentIds[2]);
        }
    }
}
