/*
 * Ends the CbxxActivity passed in at construction by calling its finish() whenever the registered
 * view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CbxxFinishListener implements View.OnClickListener {
    final CbxxActivity activity;

    CbxxFinishListener(CbxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
