package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirms deleting the attachment at the path captured at construction. The dialog closes before
 * the delete runs.
 */
class DialogConfirmClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;
    private final String path;

    DialogConfirmClickListener(RegisterXfzdzdActivity registerXfzdzdActivity, String path) {
        this.activity = registerXfzdzdActivity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        activity.picDeleteDialog.dismiss();
        activity.deleteAttachment(path);
    }
}
