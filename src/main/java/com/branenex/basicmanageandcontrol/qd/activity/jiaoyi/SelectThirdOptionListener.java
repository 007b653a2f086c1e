/*
 * Opens the delete-picture dialog for the third id in RegisterJinyinjyActivity's fileIds; a tap
 * does nothing unless the array holds at least three ids.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SelectThirdOptionListener implements View.OnClickListener {
    final RegisterJinyinjyActivity activity;

    SelectThirdOptionListener(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.fileIds.length > 2)
            activity.showDeletePicDialog(activity.fileIds[2]);
    }
}
