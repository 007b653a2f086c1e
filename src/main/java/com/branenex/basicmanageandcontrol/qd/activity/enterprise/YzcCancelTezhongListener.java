/*
 * Opens CancelTezhongActivity for a result under request code 1000, passing the activity's id as
 * the "id" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YzcCancelTezhongListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcCancelTezhongListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        // id is read at click time, so its current value is passed, not the one at construction.
        intent.putExtra("id", activity.id);
        activity.startActivityForResult(intent, 1000);
    }
}
