/*
 * On a long press of the title, sets a fixed region code and reloads the statistics for that
 * region.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import android.view.View;

// 地区标题长按监听器
class RegionLongClickListener implements View.OnLongClickListener {
    final PieChartActivityForGASC activity;

    RegionLongClickListener(PieChartActivityForGASC activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // 区域代码设置为 370200
        this.activity.regionCode = "370200";
        // 重新加载统计数据
        this.activity.loadStatistics();
        // Returning false leaves the long press unconsumed, so Android's default long-press
        // handling can still run.
        return false;
    }
}
