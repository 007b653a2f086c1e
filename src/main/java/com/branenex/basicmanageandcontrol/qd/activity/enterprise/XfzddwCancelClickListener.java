/*
 * Starts CancelTezhongActivity with the activity's current id as the id extra, and waits for its
 * result under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class XfzddwCancelClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwCancelClickListener(RegisterXfzddwActivity activity) {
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
