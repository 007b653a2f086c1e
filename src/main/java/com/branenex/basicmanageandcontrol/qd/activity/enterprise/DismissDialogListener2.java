/*
 * Closes the delete-picture dialog without deleting anything, unlike LabelDialogClickListener,
 * which also calls deleteImage.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    DismissDialogListener2(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deletePicDialog.dismiss();
    }
}
