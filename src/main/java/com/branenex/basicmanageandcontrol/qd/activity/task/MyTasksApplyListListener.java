/*
 * Click handler that sets the static MyTasksActivity.pendingReload flag to 1 and then opens
 * ApplyTasksListActivity from the held MyTasksActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;

/**
 * 申请和列表单击监听器。
 */
class MyTasksApplyListListener implements View.OnClickListener {
    final MyTasksActivity activity;

    MyTasksApplyListListener(MyTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        // The flag is static, so it is shared by every MyTasksActivity instance, not only the one
        // held here.
        MyTasksActivity.pendingReload = 1;
        i.setClass(activity.context, ApplyTasksListActivity.class);
        activity.startActivity(i);
    }
}
