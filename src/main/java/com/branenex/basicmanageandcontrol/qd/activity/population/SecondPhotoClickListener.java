/*
 * Deletes the second attachment by passing attachmentIds[1] to deleteAttachment. With fewer than
 * two ids, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class SecondPhotoClickListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    SecondPhotoClickListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 1) {
            activity.deleteAttachment(activity.attachmentIds[1]);
        }
    }
}
