/*
 * Opens the delete dialog for the first entry of the activity's fileIdsCopy array.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ClickFirstItemClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    ClickFirstItemClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty array the click does nothing, so index 0 is never read out of range.
        if (activity.fileIdsCopy.length > 0) {
            activity.showDeletePicDialog(activity.fileIdsCopy[0]);
        }
    }
}
