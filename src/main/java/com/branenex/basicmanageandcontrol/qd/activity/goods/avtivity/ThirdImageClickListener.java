/*
 * Deletes the third attachment on a tap by passing attachmentIds[2] to deleteAttachment. The
 * length check makes a tap do nothing when fewer than three ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class ThirdImageClickListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    ThirdImageClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 2) {
            activity.deleteAttachment(activity.attachmentIds[2]);
        }
    }
}
