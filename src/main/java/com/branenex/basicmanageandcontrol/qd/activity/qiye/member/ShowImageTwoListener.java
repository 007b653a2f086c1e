/*
 * Opens the picture-delete dialog for fileIds[2] on click, and does nothing when fileIds has fewer
 * than three entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class ShowImageTwoListener implements View.OnClickListener{

    final RegisterMemberActivity activity;

    ShowImageTwoListener(RegisterMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fileIds.length > 2) {
            activity.showPicDeleteDialog(activity.fileIds[2]);
        }
    }
}
