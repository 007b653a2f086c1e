/*
 * Confirms deletion of one attachment: closes the delete popup and asks the club activity to
 * delete the attachment whose pkid was captured when the listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ClubOptionClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;
    /**
     * Fixed at construction, so each attachment needs its own listener instance.
     */
    private final String pkid;

    ClubOptionClickListener(RegisterNopersonClubActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    public final void onClick(View view) {
        activity.picDelPopup.dismiss();
        activity.deleteAttachment(pkid);
    }
}
