/*
 * Cancel button of the delete prompt: it only dismisses the activity's deletePopup, so no image is
 * deleted and no other state changes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DismissDialogClickListener3 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    DismissDialogClickListener3(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deletePopup.dismiss();
    }
}
