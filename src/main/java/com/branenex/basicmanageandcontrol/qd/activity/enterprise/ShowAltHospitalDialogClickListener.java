/*
 * Shows xfrPopup centred in the window of contentScroll with zero x and y offsets; contentScroll
 * is used only as the anchor whose window the popup attaches to.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowAltHospitalDialogClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    ShowAltHospitalDialogClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.xfrPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
