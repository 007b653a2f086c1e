/*
 * Resets the region to the stored sspcs value, the same starting region that initViews reads, and
 * reloads. This undoes any drill-down from grid taps or from region codes the server reported.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

// 刷新按钮点击监听器
class RefreshClickListener implements View.OnClickListener {
    final PieChartActivityForGASC activity;

    RefreshClickListener(PieChartActivityForGASC activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 区域代码恢复为已保存的 sspcs
        this.activity.regionCode = MyApp.getStoredValue("sspcs");
        // 加载统计数据
        this.activity.loadStatistics();
    }
}
