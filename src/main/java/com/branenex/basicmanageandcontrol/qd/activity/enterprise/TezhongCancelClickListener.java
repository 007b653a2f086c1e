/*
 * Click handler that opens CancelTezhongActivity for a result with request code 1000. It passes
 * the activity's id as the "id" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class TezhongCancelClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongCancelClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        // If id has not been set yet, the extra carries whatever value the field holds at click
        // time.
        intent.putExtra("id", activity.id);
        activity.startActivityForResult(intent, 1000);
    }
}
