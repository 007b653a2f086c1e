/*
 * Opens YuangongListActivity for the unit in activity.id, passed as the dwbm extra. UploadHandler
 * passes relationId under the same key after a save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class StaffClickListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    StaffClickListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
