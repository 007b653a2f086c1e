/*
 * Fills the activity's task picker from a task-list response that Gson parses into TaskBean.
 * Status "0" with a non-empty list shows the task layout, rebuilds tasks and the matching
 * taskNames list, and then notifies the picker. An empty list only shows the server message.
 * Progress is dismissed only in onFailure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler3 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXiuxianfuwuActivity activity;

    TaskListResponseHandler3(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            TaskBean resp;
            try {
                // Malformed JSON shows a toast and returns before status is read.
                resp = (new Gson()).fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                return;
            }
            // status is compared as the string "0". Any other value shows the generic JSON error
            // toast, not the server's msg.
            if (resp.status.equals("0")) {
                // With an empty list, the previous tasks and the layout's visibility stay as they
                // were.
                if (resp.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // tasks is cleared and refilled. taskNames is cleared and refilled with each
                    // task's xxbt in the same order.
                    activity.tasks.clear();
                    activity.taskNames.clear();
                    activity.tasks.addAll(resp.list);
                    for (int j = 0; j < activity.tasks.size(); j++) {
                        // Each label comes from xxbt via toString, so index j in taskNames names
                        // the task at index j in tasks.
                        activity.taskNames.add(activity.tasks.get(j).xxbt.toString());
                    }
                    // The picker is notified only after both lists are fully rebuilt.
                    activity.taskPicker.notifyDataSetChanged();
                } else {
                    ToastUtil.show(resp.msg);
                }
            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failure closes progress without a message.
        MyApp.dismissProgress();
    }
}
