/*
 * Opens BranchListActivity, passing the stored "ssdw" preference as its "dwbm" extra; unlike the
 * other launches here, it expects no result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class BranchListClickListener2 implements View.OnClickListener {
    final DetaileTezhongActivity activity;

    BranchListClickListener2(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent =new Intent();
        intent.setClass(activity.context, BranchListActivity.class);
        // The preference is read at click time, so the extra holds whatever value is stored when
        // the user taps.
        intent.putExtra("dwbm", MyApp.getPref("ssdw"));
        activity.startActivity(intent);
    }
}
