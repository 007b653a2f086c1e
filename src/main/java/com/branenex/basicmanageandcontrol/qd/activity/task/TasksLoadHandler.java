/*
 * Processes one page of the task list and updates paging state shared with TasksManageActivity:
 * tasks, pageNum, offset, hasMore and the list view's two indicators. A reply containing the
 * session-expired text clears the saved login preferences, replaces both HTTP clients and opens
 * LoginActivity. The body is then parsed with Gson into TaskBean. The empty-body, parse-error,
 * non-zero-status and transport-failure paths all end in stopLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * 任务管理Activity的任务列表加载请求结果处理者
 */
class TasksLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final TasksManageActivity activity;

    TasksLoadHandler(TasksManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);

        if (json.equals("")) {
            ToastUtil.showShort("连接服务器失败");
            stopLoading();
        } else {
            // 如果是会话失效
            if (json.indexOf("会话失效") >= 0) {
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();

                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

            // No return follows the login redirect, so parsing and the list update below still run
            // on the finishing activity.
            Gson gson = new Gson();
            TaskBean taskList;
            try {
                taskList = gson.fromJson(json, TaskBean.class);
            } catch (JsonParseException e) {
                ToastUtil.showShort("json解析异常");
                stopLoading();
                return;
            }
            // status is compared as a string, so only the exact text "0" counts as success.
            if (taskList.status.equals("0")) {
                // Page 1 means a fresh load, so earlier rows are dropped before the new ones are
                // added.
                if (activity.pageNum == 1) {
                    activity.tasks.clear();
                }

                if (taskList.list.size() != 0) {

                    // 显示任务列表
                    switch (activity.type) {
                        case 5:
                            activity.tasks.addAll(taskList.list);
                            break;
                        case 6:
                            activity.tasks.addAll(taskList.list);
                            break;
                    }

                    activity.taskAdapter.notifyDataSetChanged();
                    // A nonzero offset means a refresh finished, offset 0 a load-more; each stops
                    // its own indicator.
                    if (activity.offset != 0) {
                        activity.taskListView.stopRefresh();
                    } else {
                        activity.taskListView.stopLoadMore();
                    }
                } else {
                    // An empty page stops both indicators, whichever one was running, and shows
                    // the server's msg.
                    activity.taskAdapter.notifyDataSetChanged();
                    activity.taskListView.stopRefresh();
                    activity.taskListView.stopLoadMore();
                    ToastUtil.showShort(taskList.msg);
                }

                // Once a page returns fewer than pageSize rows, including an empty page, hasMore
                // is cleared.
                if (taskList.list.size() < activity.pageSize) {
                    // Example: with pageSize 10, a page of 7 rows clears hasMore, while a page of
                    // exactly 10 leaves it as it was.
                    activity.hasMore = false;
                }
            } else {
                ToastUtil.showShort("json解析异常");
                stopLoading();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        // Example: if pageNum is 3 and offset is 0 when a load fails, pageNum drops to 2; at
        // pageNum 1, or with any nonzero offset, it is left as is.
        if (activity.offset == 0 && activity.pageNum > 1) {
            activity.pageNum--;
        }
        activity.taskListView.stopRefresh();
        activity.taskListView.stopLoadMore();
    }
}
