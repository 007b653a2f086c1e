/*
 * Submits the form with openEmployeeList set, so a successful upload opens YuangongListActivity
 * for the saved relationId before closing this screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SubmitNextClickListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    SubmitNextClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.submitForm();
    }
}
