/*
 * Fills the hospital activity's task list from a server response. The body is parsed with Gson
 * into TaskBean, and when status is "0" and the list is not empty, the task layout is shown, tasks
 * and taskNames are rebuilt and the adapter is notified. Other cases only show a toast and leave
 * the current list as it is.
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

class TaskListResponseHandler8 extends AsyncHttpResponseHandler {
    final RegisterHospitalActivity activity;

    TaskListResponseHandler8(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String json = new String(bytes);
        // An empty body shows the connection-failure toast and skips parsing.
        if (json.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            TaskBean bean;
            try {
                bean = new Gson().fromJson(json, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                // The early return means the code below always works with a parsed bean.
                return;
            }
            // status is compared as the string "0"; any other value shows the same JSON error
            // toast as a parse failure.
            if (bean.status.equals("0")) {
                if (bean.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // tasks is replaced with the new list rather than appended to.
                    activity.tasks.clear();
                    // taskNames is cleared together with tasks so the two lists stay aligned by
                    // index: taskNames.get(i) is the xxbt text of tasks.get(i).
                    activity.taskNames.clear();
                    activity.tasks.addAll(bean.list);
                    for (int index = 0; index < activity.tasks.size(); index++) {
                        // xxbt.toString() throws NullPointerException if an entry has no xxbt.
                        activity.taskNames.add(activity.tasks.get(index).xxbt.toString());
                    }
                    // The adapter is notified once, after both lists are rebuilt, so it redraws
                    // from data that matches.
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    // An empty list shows msg and leaves the earlier tasks and the layout's
                    // visibility unchanged.
                    ToastUtil.show(bean.msg);
                }
            } else {
                ToastUtil.show("json解析异常");
            }

        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure only hides the progress indicator; no toast is shown.
        MyApp.hideProgress();
    }
}
