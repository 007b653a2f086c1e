/*
 * Opens BranchListActivity, passing the stored "ssdw" preference as the "dwbm" extra. It uses
 * startActivity, so no result returns to DetaileJdwlyActivity from that screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class OpenJdwlyBranchClickListener implements View.OnClickListener
{
    final DetaileJdwlyActivity activity;

    OpenJdwlyBranchClickListener(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity.context, BranchListActivity.class);
        intent.putExtra("dwbm", MyApp.getPreference("ssdw"));// 单位编码
        activity.startActivity(intent);
    }
}
