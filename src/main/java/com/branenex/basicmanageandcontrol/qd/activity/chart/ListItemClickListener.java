/*
 * Drills the statistics down into a tapped grid entry. The tapped position selects an item from
 * the activity's shared pieDataList, that item's code becomes the region code, and the statistics
 * request is sent again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import android.view.View;
import android.widget.AdapterView;

// 列表项点击监听器
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final PieChartActivityForGASC activity;

    ListItemClickListener(PieChartActivityForGASC activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 更新当前区域为选中项的代码
        this.activity.regionCode = this.activity.pieDataList.get(position).getDm();
        // 重新加载统计数据
        this.activity.loadStatistics();
    }
}
