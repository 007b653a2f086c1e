/*
 * Fills the task list of RegisterHlwyycsActivity from a server reply that Gson parses into
 * TaskBean. With status "0" and a non-empty list, it shows taskLayout, replaces taskList, rebuilds
 * taskNames from each task's xxbt, and then notifies taskAdapter. The other outcomes only show a
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler7 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterHlwyycsActivity activity;

    TaskListResponseHandler7(RegisterHlwyycsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        int index = 0;
        String jsonString = new String(responseBody);
        if (jsonString.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        TaskBean taskBean;
        try {
            // Gson throws JsonSyntaxException on malformed JSON, and it is caught here.
            taskBean = new Gson().fromJson(jsonString, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.showToast("json解析异常");
            return;
        }
        // status is compared as the string "0", not as a number.
        if (taskBean.status.equals("0")) {
            if (taskBean.list.size() != 0) {
                this.activity.taskLayout.setVisibility(View.VISIBLE);
                // Both lists are cleared before they are refilled, so a repeated reply replaces
                // the entries rather than appending. taskNames stays aligned with taskList by
                // index: for example, three tasks give three names in the same order.
                this.activity.taskList.clear();
                this.activity.taskNames.clear();
                this.activity.taskList.addAll(taskBean.list);
                while (index < this.activity.taskList.size()) {
                    this.activity.taskNames.add(this.activity.taskList.get(index).xxbt.toString());
                    index++;
                }
                // The adapter is notified only after both lists are complete.
                this.activity.taskAdapter.notifyDataSetChanged();
                return;
            }
            // A status "0" reply with zero tasks shows the server's msg and leaves taskLayout as
            // it was.
            ToastUtil.showToast(taskBean.msg);
            return;
        }
        // A status other than "0" shows the parse-error toast, not the server's msg.
        ToastUtil.showToast("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
