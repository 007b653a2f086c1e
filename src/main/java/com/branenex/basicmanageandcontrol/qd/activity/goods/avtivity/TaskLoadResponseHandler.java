/*
 * Fills the task choices from a server reply by mapping the body with gson into a TaskBean. On
 * status "0" with a non-empty list, it shows the task layout, replaces the activity's tasks and
 * taskNames, and refreshes the adapter. An empty list shows the server's msg instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDogActivity activity;

    TaskLoadResponseHandler(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String msg = new String(responseBody);
        if (msg.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // The body is parsed with gson. A body that is not JSON, or a status other than "0",
            // shows the generic parse-error text.
            TaskBean task;
            try {
                task = activity.gson.fromJson(msg, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                return;
            }
            if (task.status.equals("0")) {
                // An empty list leaves the previous tasks, names and layout visibility untouched.
                if (task.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so repeated loads do not duplicate
                    // entries.
                    activity.tasks.clear();
                    activity.taskNames.clear();
                    activity.tasks.addAll(task.list);
                    // taskNames is rebuilt in the same order as tasks, so entry i names
                    // tasks.get(i).
                    for (int i = 0; i < activity.tasks.size(); i++) {
                        activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
                    }
                    // The adapter is notified only after both lists are complete, so it never
                    // reads a partly rebuilt pair.
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(task.msg);
                }
            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.hideLoading();
    }
}
