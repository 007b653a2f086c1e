/*
 * Click handler that closes the DetaileHospitalActivity it was built with by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishHospitalClickListener implements View.OnClickListener
{
    final DetaileHospitalActivity activity;
    FinishHospitalClickListener(DetaileHospitalActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
