package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Confirms deleting one image; pkid is the id passed to deleteImage.
 */
class LabelDialogClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;
    private final String pkid;

    LabelDialogClickListener(RegisterDmxClubActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before deleteImage is called.
        this.activity.deletePicDialog.dismiss();
        this.activity.deleteImage(this.pkid);
    }
}
