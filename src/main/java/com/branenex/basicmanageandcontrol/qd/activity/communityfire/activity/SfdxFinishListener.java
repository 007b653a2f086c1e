/*
 * Closes SfdxActivity on click by calling its finish(); nothing is checked or saved first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

// 结束当前页面。
class SfdxFinishListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxFinishListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
