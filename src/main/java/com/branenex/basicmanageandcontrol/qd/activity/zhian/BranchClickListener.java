/*
 * Opens BranchListActivity when its view is tapped and passes the saved "ssdw" preference as the
 * "dwbm" extra. It uses startActivity, so no result comes back to the detail activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class BranchClickListener implements View.OnClickListener {
    final DetaileYulecsActivity activity;

    BranchClickListener(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent toBranch = new Intent();
        toBranch.setClass(BranchClickListener.this.activity.context, BranchListActivity.class);
        // The preference is read when the tap happens, so the list gets whatever value is saved at
        // that moment.
        toBranch.putExtra("dwbm", MyApp.getPreference("ssdw"));
        BranchClickListener.this.activity.startActivity(toBranch);
    }
}
