/*
 * Deletes the second attachment on a tap by passing attachmentIds[1] to deleteAttachment. The
 * length check makes a tap do nothing when fewer than two ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class SecondImageClickListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    SecondImageClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachmentIds.length > 1) {
            activity.deleteAttachment(activity.attachmentIds[1]);
        }
    }
}
