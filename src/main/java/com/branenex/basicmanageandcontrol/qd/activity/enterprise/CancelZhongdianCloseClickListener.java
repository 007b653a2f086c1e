/*
 * Closes CancelZhongdianActivity when the bound view is clicked, with no result set and no
 * confirmation step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CancelZhongdianCloseClickListener implements View.OnClickListener {
    final CancelZhongdianActivity activity;

    CancelZhongdianCloseClickListener(CancelZhongdianActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
