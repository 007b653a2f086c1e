/*
 * On tap, opens YuangongListActivity for the current record with a plain startActivity, so no
 * result comes back to this screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListClickListener5 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    EmployeeListClickListener5(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(activity.context, YuangongListActivity.class);
            // The activity's id is sent under the key "dwbm", not "id".
            intent.putExtra("dwbm", activity.id);
            activity.startActivity(intent);
        }
}
