/*
 * Opens YuangongListActivity for the unit currently shown, passing activity.id under the "dwbm"
 * key.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class DanweiStaffListClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiStaffListClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        // This listener passes id, while DanweiSubmitHandler passes relationId from the save
        // response under the same key.
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }

}
