/*
 * Parses a task-list reply with Gson. When the reply has status "0" and at least one task, it
 * reveals the task section and refreshes the activity's task data and adapter. An empty reply,
 * unparsable JSON, an empty list or a non-"0" status each end in a toast instead. On failure it
 * only hides the loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class TaskListResponseHandler4 extends AsyncHttpResponseHandler {
    TaskListResponseHandler4(final RegisterYaodianActivity activity) {
        super();
        this.activity = activity;
    }

    final RegisterYaodianActivity activity;

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String res = new String(responseBody);
        if (res.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            Gson gson = new Gson();
            TaskBean taskBean;
            try {
                taskBean = gson.fromJson(res, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            // status is compared as a string, so a null status throws here rather than showing a
            // toast.
            if (taskBean.status.equals("0")) {
                if (taskBean.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so a repeated reply replaces the
                    // data rather than appending to it. taskNames then keeps the same index order
                    // as tasks, for example taskNames index 2 holds the xxbt of tasks index 2.
                    activity.tasks.clear();
                    activity.taskNames.clear();
                    activity.tasks.addAll(taskBean.list);
                    for (int i = 0; i < activity.tasks.size(); i++) {
                        activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
                    }
                    // The adapter is notified only after both lists are complete.
                    activity.taskAdapter.notifyDataSetChanged();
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
        MyApp.dismissLoading();
    }
}
