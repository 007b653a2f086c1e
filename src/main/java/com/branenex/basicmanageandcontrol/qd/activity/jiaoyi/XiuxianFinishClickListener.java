/*
 * Closes RegisterXiuxianjyActivity when clicked. Nothing on the form is saved on this path.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class XiuxianFinishClickListener implements View.OnClickListener {
    final RegisterXiuxianjyActivity activity;

    XiuxianFinishClickListener(RegisterXiuxianjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
