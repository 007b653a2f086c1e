/*
 * Shows captchaPopup in the middle of the window. contentScroll only supplies the window to attach
 * to, and Gravity.CENTER with offsets 0,0 centres the popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class ShowHospitalPopupClickListener implements View.OnClickListener
{
    final DetaileHospitalActivity activity;

    ShowHospitalPopupClickListener(DetaileHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
