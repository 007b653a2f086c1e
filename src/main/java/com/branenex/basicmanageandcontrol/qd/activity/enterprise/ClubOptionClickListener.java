package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Bound to one attachment id. A tap closes picDelPopup, then deletes that attachment.
 */
class ClubOptionClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;
    private final String option;

    ClubOptionClickListener(RegisterNopersonClubActivity activity, String option) {
        this.activity = activity;
        this.option = option;
    }

    public final void onClick(View view) {
        activity.picDelPopup.dismiss();
        activity.deleteAttachment(option);
    }
}
