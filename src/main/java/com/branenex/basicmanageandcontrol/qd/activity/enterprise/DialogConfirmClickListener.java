package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirms deleting the attachment whose pkid was captured at construction. The dialog closes before
 * the delete runs.
 */
class DialogConfirmClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;
    private final String pkid;

    DialogConfirmClickListener(RegisterXfzdzdActivity registerXfzdzdActivity, String pkid) {
        this.activity = registerXfzdzdActivity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        activity.picDeleteDialog.dismiss();
        activity.deleteAttachment(pkid);
    }
}
