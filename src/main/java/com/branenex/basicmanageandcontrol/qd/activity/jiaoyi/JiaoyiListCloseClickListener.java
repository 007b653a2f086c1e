/*
 * Click listener bound to the transaction list screen that just finishes it, with no result set
 * and no refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 直接关闭 Activity
 */
class JiaoyiListCloseClickListener implements View.OnClickListener {
    private final JiaoyiListActivity activity;

    JiaoyiListCloseClickListener(JiaoyiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
