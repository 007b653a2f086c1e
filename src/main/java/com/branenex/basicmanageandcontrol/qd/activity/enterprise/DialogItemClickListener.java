/*
 * Acts as the confirm button of the delete-confirmation popup. It closes the popup, then asks the
 * activity to delete the attachment captured when the listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DialogItemClickListener implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    /**
     * Fixed at construction, so each listener deletes only the attachment it was created for.
     */
    private final String attachment;

    DialogItemClickListener(RegisterXiuxianfuwuActivity activity, String images) {
        this.activity = activity;
        attachment = images;
    }

    @Override
    public void onClick(View v) {
        activity.deleteConfirmPopup.dismiss();
        activity.deleteAttachment(attachment);
    }
}
