/*
 * Loads the task choices. It parses the reply with Gson into a TaskBean. When status is "0" and
 * the list is not empty, it shows taskLayout and rebuilds the activity's tasks and taskNames lists
 * for taskAdapter. In this handler, only onFailure dismisses the loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterJiayouzActivity activity;

    TaskListHandler2(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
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
            // If the JSON is malformed, Gson throws JsonSyntaxException; this is caught and shown
            // as a parse-error toast.
            taskBean = new Gson().fromJson(response, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.showToast("json解析异常");
            return;
        }
        // The status is held as a string, so it is compared with "0".
        if (!taskBean.status.equals("0")) {
            ToastUtil.showToast("json解析异常");
        } else if (taskBean.list.size() != 0) {
            this.activity.taskLayout.setVisibility(View.VISIBLE);
            // tasks and taskNames are cleared and refilled, and the adapter is notified once after
            // both lists are filled.
            this.activity.tasks.clear();
            this.activity.taskNames.clear();
            this.activity.tasks.addAll(taskBean.list);
            for (int index = 0; index < this.activity.tasks.size(); index++) {
                // Each task's xxbt text is added at the same index, so taskNames.get(i) names
                // tasks.get(i).
                this.activity.taskNames.add(this.activity.tasks.get(index).xxbt.toString());
            }
            this.activity.taskAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(taskBean.msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure only hides the loading indicator.
        MyApp.dismissLoading();
    }
}
