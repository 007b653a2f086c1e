/*
 * Opens BranchListActivity without waiting for a result, passing along the user's unit code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class OpenBranchListClickListener2 implements View.OnClickListener {
    final DetaileShipinActivity activity;

    OpenBranchListClickListener2(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, BranchListActivity.class);
        // The value stored under the "ssdw" parameter is sent as "dwbm".
        intent.putExtra("dwbm", MyApp.getParam("ssdw"));
        activity.startActivity(intent);
    }
}
