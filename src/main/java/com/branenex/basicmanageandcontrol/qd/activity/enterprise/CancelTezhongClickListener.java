/*
 * Opens CancelTezhongActivity for a result under request code 1000, and passes the activity's id
 * in the "id" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelTezhongClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    CancelTezhongClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        intent.putExtra("id", activity.id);
        // The outcome comes back to this activity's onActivityResult, tagged with code 1000.
        activity.startActivityForResult(intent, 1000);
    }
}
