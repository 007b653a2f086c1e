/*
 * On click, offers to delete the third entry of the activity's fileList through showDeleteDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiPickImageTwoClickListener implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiPickImageTwoClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // With two entries or fewer, nothing happens, so index 2 is read only when it exists.
        if (activity.fileList.length > 2) {
            activity.showDeleteDialog(activity.fileList[2]);
        }
    }
}
