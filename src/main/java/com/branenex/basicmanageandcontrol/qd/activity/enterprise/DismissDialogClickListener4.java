/*
 * Closes the picture-delete popup without deleting anything, unlike ClubOptionClickListener, which
 * also deletes the attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogClickListener4 implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    DismissDialogClickListener4(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.picDelPopup.dismiss();
    }
}
