/*
 * Switches MyTasksActivity to list type 2. It highlights the pending tab and underline, empties
 * the shown list, resets the paging flags and requests page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 待接收切换监听器
 */
class MyTasksMjListener implements View.OnClickListener {
    final MyTasksActivity activity;

    MyTasksMjListener(MyTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyTasksActivity.type = 2;// 2表示待接收
        activity.setTabHighlight(activity.pendingTab);
        activity.pendingLine.setVisibility(View.VISIBLE);
        activity.doneLine.setVisibility(View.GONE);
        activity.tasks.clear();
        activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
        // With refreshMode 1, the response handler stops the header's refresh indicator and never
        // steps currentPage back.
        activity.refreshMode = 1;
        activity.loadPage(1, activity.pageSize);
        activity.currentPage = 1;
    }
}
