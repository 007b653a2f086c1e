/*
 * Opens the activity's category drop-down menu when the header's right button is clicked, leaving
 * sizing and placement to showMoreMenu.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import android.view.View;

// 更多按钮点击监听器
class MenuClickListener implements View.OnClickListener {
    final PieChartActivityForGASC activity;

    MenuClickListener(PieChartActivityForGASC activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showMoreMenu();
    }
}
