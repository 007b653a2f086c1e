/*
 * Opens YuangongListActivity for the current record, passing the activity's id as "dwbm". It uses
 * startActivity, so no result returns to the registration screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListClickListener3 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    EmployeeListClickListener3(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.setClass(this.activity.context, YuangongListActivity.class);
        it.putExtra("dwbm", this.activity.id);
        this.activity.startActivity(it);
    }
}
