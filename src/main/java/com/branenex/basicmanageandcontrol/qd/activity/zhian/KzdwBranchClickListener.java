/*
 * Opens BranchListActivity for the unit code stored in the "ssdw" pref, which is passed as the
 * "dwbm" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class KzdwBranchClickListener implements View.OnClickListener {
    final private DetaileKzdwActivity activity;
    KzdwBranchClickListener(DetaileKzdwActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The intent is built from activity.context but started through the activity itself.
        intent.setClass(activity.context,BranchListActivity.class);
        intent.putExtra("dwbm", MyApp.getPref("ssdw"));
        activity.startActivity(intent);
    }
}
