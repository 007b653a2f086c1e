/*
 * Submits the form with openEmployeeList cleared, so a successful upload only closes the screen
 * and does not open YuangongListActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SubmitClickListener3 implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    SubmitClickListener3(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = false;
        activity.submitForm();
    }
}
