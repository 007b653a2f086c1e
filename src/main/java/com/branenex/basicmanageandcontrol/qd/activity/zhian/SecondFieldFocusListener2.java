/*
 * When dszSfhmView loses focus, its text goes through DetaileHospitalActivity.upgradeIdCard15To18
 * and the field takes the result. A null result leaves the typed text as it is, and gaining focus
 * does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class SecondFieldFocusListener2 implements View.OnFocusChangeListener
{
    final DetaileHospitalActivity activity;

    SecondFieldFocusListener2(DetaileHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            String hardFormat = DetaileHospitalActivity.upgradeIdCard15To18(activity.dszSfhmView.getText().toString());
            if(hardFormat != null)
            {
                activity.dszSfhmView.setText(hardFormat);
            }
        }
    }
}
