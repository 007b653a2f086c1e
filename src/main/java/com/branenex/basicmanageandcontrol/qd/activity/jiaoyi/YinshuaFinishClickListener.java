/*
 * Closes RegisterYinshuajyActivity when clicked. Nothing on the form is saved on this path.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class YinshuaFinishClickListener implements View.OnClickListener {
    final RegisterYinshuajyActivity activity;

    YinshuaFinishClickListener(RegisterYinshuajyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
