/*
 * Closes DetaileJiayouzActivity by calling finish when the attached view is clicked; nothing is
 * checked or saved first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

/**
 * 结束当前活动的点击监听
 */
class FinishClickListener2 implements View.OnClickListener {

    final DetaileJiayouzActivity activity;

    FinishClickListener2(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
