/*
 * Opens YuangongListActivity for the current record, passing the activity's id in the "dwbm"
 * extra, and does not wait for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    EmployeeListClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        // SubmitResponseHandler fills the same extra from relationId, but this listener uses id.
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
