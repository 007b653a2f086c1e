/*
 * Closes the activity's delete-image popup and does nothing more; this is the cancel path beside
 * the listener that also deletes an attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    DismissDialogListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteImagePopup.dismiss();
    }
}
