/*
 * Opens YuangongListActivity for the unit identified by the activity's id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListClickListener2 implements View.OnClickListener {
    final RegisterBaoanActivity activity;

    EmployeeListClickListener2(final RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity.context, YuangongListActivity.class);
        // The id is sent under the extra key "dwbm", so the receiving screen finds it only by that
        // exact key.
        i.putExtra("dwbm", activity.id);
        activity.startActivity(i);
    }
}
