/*
 * On click, clears the activity's openEmployeeList flag and then resubmits the company data
 * through submitCompanyInfo. Because the flag is reset first, that call always sees it as false.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RegisterBaoanActivity activity;

    RetryClickListener(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = false;
        activity.submitCompanyInfo();// 提交数据
    }
}
