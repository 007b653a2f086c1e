package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * openEmployeeList must be set before submitCompany, because the submit reply handler reads it on
 * success.
 */
class ClearFlagAndRefreshListener implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    ClearFlagAndRefreshListener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.openEmployeeList = false;
        hlwyycsActivity.submitCompany();
    }
}
