/*
 * Ends BranchListActivity when its attached view is clicked, returning to whatever screen started
 * it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final BranchListActivity activity;

    FinishClickListener3(BranchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
