/*
 * Switches MyTasksActivity to list type 3. It highlights the done tab and underline, empties the
 * shown list, resets the paging flags and requests page 1 as a refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 已接收切换监听器
 */
class MyTasksZsmjListener implements View.OnClickListener {
    final MyTasksActivity activity;

    MyTasksZsmjListener(MyTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyTasksActivity.type = 3;// 3表示已接收
        activity.setTabHighlight(activity.doneTab);// 设置切栏
        activity.pendingLine.setVisibility(View.GONE);// 设置是否隐藏下划线
        activity.doneLine.setVisibility(View.VISIBLE);
        activity.tasks.clear();
        activity.adapter.notifyDataSetChanged();// 页面数据通知刷新
        activity.hasMore = true;
        activity.refreshMode = 1;
        activity.loadPage(1, activity.pageSize);// 获取数据
        // With currentPage at 1, a successful response clears tasks again before adding, and the
        // next load-more asks for page 2.
        activity.currentPage = 1;
    }
}
