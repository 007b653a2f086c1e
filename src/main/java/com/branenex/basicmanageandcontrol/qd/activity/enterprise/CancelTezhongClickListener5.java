/*
 * Opens CancelTezhongActivity for the current record of RegisterNopersonDanweiActivity and waits
 * for its result under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelTezhongClickListener5 implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    CancelTezhongClickListener5(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        // The record is picked by the activity's id field as it stands at click time, so that
        // field must be set before the button is used.
        intent.putExtra("id", activity.id);
        activity.startActivityForResult(intent, 1000);
    }
}
