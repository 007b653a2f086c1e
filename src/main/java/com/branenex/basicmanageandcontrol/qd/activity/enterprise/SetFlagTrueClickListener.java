package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * The flag must be set before collectAndSubmit. On status 0, the submit handler reads
 * openEmployeeList, and true means it opens YuangongListActivity first.
 */
class SetFlagTrueClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    SetFlagTrueClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.collectAndSubmit();
    }
}
