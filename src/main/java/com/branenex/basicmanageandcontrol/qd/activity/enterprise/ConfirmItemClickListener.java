/*
 * Confirm button of the delete prompt: it dismisses the activity's deletePopup first, then asks
 * the activity to delete the image whose pkid was captured when this listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ConfirmItemClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;
    private final String pkid;

    ConfirmItemClickListener(RegisterHospitalActivity activity, String pkid) {
        this.activity = activity;
        this.pkid = pkid;
    }

    @Override
    public void onClick(View view) {
        activity.deletePopup.dismiss();
        activity.deleteOldImage(pkid);
    }
}
