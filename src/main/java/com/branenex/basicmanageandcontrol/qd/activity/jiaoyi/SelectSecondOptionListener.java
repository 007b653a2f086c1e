/*
 * Opens the delete-picture dialog for the second id in RegisterJinyinjyActivity's fileIds; a tap
 * does nothing unless the array holds at least two ids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SelectSecondOptionListener implements View.OnClickListener {
    final RegisterJinyinjyActivity activity;

    SelectSecondOptionListener(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.fileIds.length > 1)
            activity.showDeletePicDialog(activity.fileIds[1]);
    }
}
