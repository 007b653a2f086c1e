/*
 * Opens CancelTezhongActivity for the current record, passing activity.id as the id extra and
 * starting it for a result so it returns to the activity's onActivityResult under request code
 * 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

    class OpenCancelTezhongClickListener implements View.OnClickListener {
    final RegisterTzsActivity activity;

    OpenCancelTezhongClickListener(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        intent.putExtra("id", activity.id);
        activity.startActivityForResult(intent, 1000);
    }
}
