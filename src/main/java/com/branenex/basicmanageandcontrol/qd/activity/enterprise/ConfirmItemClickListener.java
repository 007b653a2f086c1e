package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Delete confirmation. Dismisses the popup, then deletes the attachment whose identifier was bound
 * at construction.
 */
class ConfirmItemClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;
    private final String text;

    ConfirmItemClickListener(RegisterHospitalActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.deletePopup.dismiss();
        activity.deleteOldImage(text);
    }
}
