/*
 * Opens BranchListActivity from DetaileweixianActivity. It passes the unit code stored under
 * preference "ssdw" as extra "dwbm", so the list shows branches of the logged-in user's unit.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 显示分支机构
 */
class BranchListListener implements View.OnClickListener {
    final DetaileweixianActivity activity;

    BranchListListener(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, BranchListActivity.class);
        intent.putExtra("dwbm", MyApp.getPreference("ssdw"));
        activity.startActivity(intent);
    }
}
