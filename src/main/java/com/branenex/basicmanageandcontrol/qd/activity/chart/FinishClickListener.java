/*
 * Closes the pie-chart activity by calling finish on it when the header back button, which this
 * listener is attached to, is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import android.view.View;

// 返回按钮点击监听器
class FinishClickListener implements View.OnClickListener {
    final PieChartActivityForGASC activity;

    FinishClickListener(PieChartActivityForGASC activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
