/*
 * Opens the picture-delete dialog for fileIds[1] on click, and does nothing when fileIds has fewer
 * than two entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class ShowImageOneListener implements View.OnClickListener {
    final RegisterMemberActivity activity;

    ShowImageOneListener(RegisterMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileIds.length > 1) {
            activity.showPicDeleteDialog(activity.fileIds[1]);
        }
    }
}
