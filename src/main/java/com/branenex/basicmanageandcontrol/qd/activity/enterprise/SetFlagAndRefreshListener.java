package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Sets openEmployeeList to true, so a successful submit then opens YuangongListActivity.
 */
class SetFlagAndRefreshListener implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    SetFlagAndRefreshListener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.openEmployeeList = true;
        hlwyycsActivity.submitCompany();
    }
}
