/*
 * Confirm button of the delete popup: it closes deletePopup first, then asks the activity to
 * delete one attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    /**
     * Fixed at construction, so this listener only ever deletes this one id.
     */
    private final String attachmentId;

    ConfirmDeleteListener(RegisterNopersonDanweiActivity activity, String attachmentId) {
        this.activity = activity;
        this.attachmentId = attachmentId;
    }

    @Override
    public void onClick(View v) {
        activity.deletePopup.dismiss();
        activity.deleteAttachment(this.attachmentId);
    }
}
