/*
 * Fills the activity's task dropdown from the server's task list. The body is parsed with the
 * activity's Gson into a TaskBean. On status "0" with a non-empty list, the task layout is shown,
 * taskList and taskNames are rebuilt, and taskAdapter is told to redraw. taskNames holds each
 * task's xxbt in the same order as taskList, so adapter index i maps to taskList.get(i).
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class LedTaskLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterLedActivity activity;

    LedTaskLoadResponseHandler(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        TaskBean taskBean;
        try {
            // A JsonSyntaxException leaves taskBean unset, which is why this path returns early.
            taskBean = this.activity.gson.fromJson(response, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.showToast("json解析异常");
            return;
        }
        // status is compared as the string "0", unlike the handlers that read it as an int with
        // JSONObject.
        if (taskBean.status.equals("0")) {
            if (taskBean.list.size() != 0) {
                this.activity.taskLayout.setVisibility(View.VISIBLE);
                // taskList and taskNames are replaced rather than appended to on each load.
                this.activity.taskList.clear();
                this.activity.taskNames.clear();
                this.activity.taskList.addAll(taskBean.list);
                for (int i = 0; i < activity.taskList.size(); i++) {
                    activity.taskNames.add(activity.taskList.get(i).xxbt.toString());
                }
                this.activity.taskAdapter.notifyDataSetChanged();
                return;
            }
            // A status-"0" reply with an empty list shows msg and leaves the previous tasks and
            // the layout's visibility untouched.
            ToastUtil.showToast(taskBean.msg);
            return;
        }
        // Any status other than "0" gets the same parse-error toast, not the server's msg.
        ToastUtil.showToast("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On transport failure only the loading indicator is hidden.
        MyApp.dismissLoading();
    }
}
