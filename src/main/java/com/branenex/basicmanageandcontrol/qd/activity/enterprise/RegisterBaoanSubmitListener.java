/*
 * On click, flags the security-company screen to open the employee list after saving, then submits
 * its form through submitCompanyInfo.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterBaoanSubmitListener implements View.OnClickListener {
    final RegisterBaoanActivity baoanActivity;

    RegisterBaoanSubmitListener(RegisterBaoanActivity activity) {
        baoanActivity = activity;
    }

    @Override
    public void onClick(View v) {
        baoanActivity.openEmployeeList = true;
        baoanActivity.submitCompanyInfo();
    }
}
