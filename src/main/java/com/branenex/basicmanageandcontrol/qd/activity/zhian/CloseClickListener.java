/*
 * Closes DetaileGzdjActivity when the bound view is clicked, dropping its entered data without
 * saving.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

/**
 * 点击关闭按钮时的OnClickListener
 */
class CloseClickListener implements View.OnClickListener {

    final DetaileGzdjActivity activity;

    CloseClickListener(DetaileGzdjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
