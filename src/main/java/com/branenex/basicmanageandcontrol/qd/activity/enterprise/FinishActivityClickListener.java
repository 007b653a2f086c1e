/*
 * Closes RegisterZhongdianActivity on click by calling finish, with no result set and no
 * confirmation step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    FinishActivityClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
