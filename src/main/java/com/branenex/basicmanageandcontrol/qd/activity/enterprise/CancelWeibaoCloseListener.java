/*
 * Closes the activity passed in at construction by calling finish when the view is clicked, so the
 * user goes back to whatever page lies below it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

// 关闭注销委保页面
class CancelWeibaoCloseListener implements View.OnClickListener {
    final CancelWeibaoActivity activity;

    CancelWeibaoCloseListener(CancelWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
