/*
 * Opens BranchListActivity from DetaileGzdjActivity and passes the user's saved unit code so the
 * list can be scoped to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 跳转到BranchListActivity的OnClickListener
 */
class OpenBranchListListener2 implements View.OnClickListener {

    final DetaileGzdjActivity activity;

    OpenBranchListListener2(DetaileGzdjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, BranchListActivity.class);
        // The "ssdw" preference is read at click time, so a preference that changes later is
        // picked up on the next click.
        intent.putExtra("dwbm", MyApp.getPreference("ssdw"));
        activity.startActivity(intent);
    }

}
