/*
 * Parses a task-list response with Gson. When status is "0" and the list is not empty, it shows
 * taskLayout, clears and refills taskList and taskNames, and notifies taskPicker.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXfzdzdActivity activity;

    TaskListResponseHandler(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {

            Gson gson = new Gson();
            TaskBean taskBean;
            try {
                // Gson throws JsonSyntaxException on malformed JSON; the early return after the
                // toast means taskBean is always assigned below.
                taskBean = gson.fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }

            if (taskBean.status.equals("0")) {
                // An empty list keeps the earlier tasks and layout and shows the server's msg.
                if (taskBean.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Clearing first makes a repeat load replace the entries rather than add to
                    // them.
                    activity.taskList.clear();
                    activity.taskNames.clear();
                    activity.taskList.addAll(taskBean.list);
                    for (int i = 0; i < activity.taskList.size(); i++) {
                        // Each task adds one name in the same order, so a picker index points to
                        // the same position in taskList.
                        activity.taskNames.add(activity.taskList.get(i).xxbt.toString());
                    }
                    activity.taskPicker.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(taskBean.msg);
                }
            } else {
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only calls hideLoading.
        MyApp.hideLoading();
    }
}
