/*
 * Shows verifyPopup in the middle of the screen; contentScroll serves only as the parent view
 * whose window token showAtLocation needs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

// 居中显示弹框
class ShowHospitalDialogClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    ShowHospitalDialogClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
