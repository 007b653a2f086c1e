/*
 * On click, offers to delete the second entry of the activity's fileList through showDeleteDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiPickImageOneClickListener implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiPickImageOneClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The length check skips the dialog when fileList has one entry or none, which avoids an
        // index error.
        if (activity.fileList.length > 1) {
            activity.showDeleteDialog(activity.fileList[1]);
        }
    }
}
