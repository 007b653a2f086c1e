/*
 * Closes the CancelYuangongActivity it was built with when the view it is attached to is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CancelYuangongFinishListener implements View.OnClickListener {
    final CancelYuangongActivity cancelActivity;

    CancelYuangongFinishListener(CancelYuangongActivity cancelYuangongActivity) {
        this.cancelActivity = cancelYuangongActivity;
    }

    @Override
    public void onClick(View view) {
        // The activity reference is fixed at construction, so this instance only ever ends that
        // one activity.
        this.cancelActivity.finish();
    }
}
