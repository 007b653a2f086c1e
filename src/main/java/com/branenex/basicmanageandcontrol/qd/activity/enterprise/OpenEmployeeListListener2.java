/*
 * Opens YuangongListActivity with the activity's id under the "dwbm" extra. It uses startActivity
 * rather than startActivityForResult, so no reply comes back from that screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenEmployeeListListener2 implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenEmployeeListListener2(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(activity.context, YuangongListActivity.class);
        i.putExtra("dwbm", activity.id);
        activity.startActivity(i);
    }
}
