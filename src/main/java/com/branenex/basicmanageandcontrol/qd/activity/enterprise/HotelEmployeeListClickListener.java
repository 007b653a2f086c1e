/*
 * Opens YuangongListActivity with a plain startActivity, so no result is expected back from the
 * employee list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class HotelEmployeeListClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelEmployeeListClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 跳转到员工列表
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        // The list page receives the activity's id under the key dwbm.
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
