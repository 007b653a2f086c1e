/*
 * Per-row click listener that captures the row index at bind time and, when clicked, hands it to
 * the adapter and opens the confirm popup over the grid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.Gravity;
import android.view.View;

/**
 * 网格员列表适配器的项目删除标记点击监听者
 */
class WgyItemClickListener implements android.view.View.OnClickListener {
    final WgyAdapter adapter;
    private final int position;

    WgyItemClickListener(WgyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 记录所点项的位置，并在列表中央显示确认窗口
        adapter.pos = position;
        adapter.popupWindow.showAtLocation(adapter.gridView, Gravity.CENTER, 0, 0);
    }
}
