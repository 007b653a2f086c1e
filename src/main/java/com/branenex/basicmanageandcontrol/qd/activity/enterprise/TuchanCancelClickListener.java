/*
 * Starts CancelTezhongActivity for a result under request code 1000, with the activity's id as the
 * "id" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/** Navigates to the cancellation screen for this registration. */
class TuchanCancelClickListener implements View.OnClickListener {

    final RegisterTuchanActivity activity;

    TuchanCancelClickListener(RegisterTuchanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity.context, CancelTezhongActivity.class);
        i.putExtra("id", activity.id);
        activity.startActivityForResult(i, 1000);
    }
}
