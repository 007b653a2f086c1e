package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwSubmitYesClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwSubmitYesClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // With openEmployeeList true, a successful save opens YuangongListActivity before
        // finishing. The flag is set before validateAndSubmit runs.
        kpwActivity.openEmployeeList = true;
        kpwActivity.validateAndSubmit();
    }
}
