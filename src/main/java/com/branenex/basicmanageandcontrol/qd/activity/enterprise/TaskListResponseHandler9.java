/*
 * Fills the task list of RegisterJdcxsActivity from the server reply. Gson maps the body to
 * TaskBean. On status "0" with a non-empty list, taskList and taskNames are rebuilt, taskLayout is
 * made visible and taskAdapter is notified.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * Callback handler for loading the task list.
 */
class TaskListResponseHandler9 extends AsyncHttpResponseHandler {
    final RegisterJdcxsActivity activity;

    TaskListResponseHandler9(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Unlike the other handlers, onSuccess does not hide the loading indicator; only onFailure
        // does.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            TaskBean response;
            try {
                response = new Gson().fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            // status is compared as a string, so the JSON must carry "0". A missing status, or a
            // missing list on success, leaves the field null and this check or the next one
            // throws.
            if (response.status.equals("0")) {
                // An empty list keeps the previous items and visibility and only shows msg.
                if (response.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so repeated loads add no duplicates
                    // and taskNames stays index-aligned with taskList.
                    activity.taskList.clear();
                    activity.taskNames.clear();
                    activity.taskList.addAll(response.list);
                    for (int i = 0; i < activity.taskList.size(); i++) {
                        // Each entry's xxbt becomes the text at the same index, e.g.
                        // taskList.get(2).xxbt gives taskNames.get(2).
                        activity.taskNames.add(activity.taskList.get(i).xxbt.toString());
                    }
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(response.msg);
                }
            } else {
                // A non-zero status shows the parse-error toast, not the server's msg.
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                               byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
