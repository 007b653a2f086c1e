/*
 * Click handler that closes the trade main screen by calling finish on the JiaoyiMainActivity it
 * was constructed with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 交易主页
 */
class JiaoyiMainCloseListener implements View.OnClickListener {
    final JiaoyiMainActivity activity;

    JiaoyiMainCloseListener(JiaoyiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
