/*
 * Closes DetaileweixianActivity when the bound view is clicked, returning to the previous screen
 * on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

/**
 * 关闭当前Activity相应
 *
 */
class FinishActivityListener implements View.OnClickListener {
    final DetaileweixianActivity activity;

    FinishActivityListener(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
