/*
 * Deletes the first attachment on a tap by passing attachmentIds[0] to the activity's
 * deleteAttachment. The length check makes a tap with no attachments do nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class FirstImageClickListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    FirstImageClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 0) {
            activity.deleteAttachment(activity.attachmentIds[0]);
        }
    }
}
