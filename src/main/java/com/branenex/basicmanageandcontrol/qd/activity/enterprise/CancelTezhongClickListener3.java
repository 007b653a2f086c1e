/*
 * Opens CancelTezhongActivity from RegisterJdcxsActivity with the activity's id as the "id" extra.
 * Its result comes back to the activity's onActivityResult under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelTezhongClickListener3 implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    CancelTezhongClickListener3(RegisterJdcxsActivity activity) {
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
