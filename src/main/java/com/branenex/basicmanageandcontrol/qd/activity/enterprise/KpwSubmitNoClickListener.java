package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwSubmitNoClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwSubmitNoClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // With openEmployeeList false, a successful save only finishes and does not open
        // YuangongListActivity.
        kpwActivity.openEmployeeList = false;
        kpwActivity.validateAndSubmit();
    }
}
