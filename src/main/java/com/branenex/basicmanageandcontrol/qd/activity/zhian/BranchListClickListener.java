/*
 * Opens BranchListActivity from DetaileJiayouzActivity and passes the stored "ssdw" value under
 * the "dwbm" extra. It is started with startActivity, not for a result, so nothing is returned to
 * the detail screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 分支机构列表点击监听
 */
class BranchListClickListener implements View.OnClickListener {

    final DetaileJiayouzActivity activity;

    BranchListClickListener(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, BranchListActivity.class);
        intent.putExtra("dwbm", MyApp.getValue("ssdw"));
        activity.startActivity(intent);
    }
}
