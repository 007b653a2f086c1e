package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirms deleting one image; label is the id passed to deleteImage.
 */
class LabelDialogClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;
    private final String label;

    LabelDialogClickListener(RegisterDmxClubActivity activity, String pkid) {
        this.activity = activity;
        this.label = pkid;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before deleteImage is called.
        this.activity.deletePicDialog.dismiss();
        this.activity.deleteImage(this.label);
    }
}
