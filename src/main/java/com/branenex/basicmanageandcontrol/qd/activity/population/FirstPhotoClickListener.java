/*
 * Deletes the first attachment by passing attachmentIds[0] to deleteAttachment. When the array is
 * empty, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class FirstPhotoClickListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    FirstPhotoClickListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 0) {
            activity.deleteAttachment(activity.attachmentIds[0]);
        }
    }
}
