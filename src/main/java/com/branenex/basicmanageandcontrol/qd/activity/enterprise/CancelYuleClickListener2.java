/*
 * Opens CancelYuleActivity for the record whose id the activity holds, under request code 1000, so
 * its outcome returns to the registration screen's result handling.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelYuleClickListener2 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    CancelYuleClickListener2(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, CancelYuleActivity.class);
        intent.putExtra("id", this.activity.id);
        this.activity.startActivityForResult(intent, 1000);
    }
}
