package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class RegisterTuchanOpenStaffListListener implements View.OnClickListener {

    final RegisterTuchanActivity activity;

    RegisterTuchanOpenStaffListListener(RegisterTuchanActivity activity) {
        this.activity = activity;
    }

    /**
     * 打开员工列表
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Opens the staff list for the unit in activity.id; after a submit, the result handler
        // passes relationId under the same "dwbm" key.
        Intent intent = new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
