/*
 * Handles the task list response. It parses the body into TaskBean with Gson and, on status "0"
 * with a non-empty list, shows taskLayout, replaces the contents of taskBeans and taskNames and
 * notifies taskPopupAdapter. An empty list shows the server's msg and leaves the existing tasks as
 * they are.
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

    class TaskListHandler5 extends AsyncHttpResponseHandler {
    final RegisterTzsActivity activity;

    TaskListHandler5(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            TaskBean taskBean;
            try {
                taskBean = new Gson().fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                // Malformed JSON stops here with a toast, before either list is touched.
                ToastUtil.show("json解析异常");
                return;
            }
            if (taskBean.status.equals("0")) {
                if (taskBean.list.size() == 0) {
                    ToastUtil.show(taskBean.msg);
                } else {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared and refilled together, so index i in taskNames holds
                    // the xxbt text of the task at index i in taskBeans.
                    activity.taskBeans.clear();
                    activity.taskNames.clear();
                    activity.taskBeans.addAll(taskBean.list);
                    for (int i = 0; i < activity.taskBeans.size(); i++) {
                        activity.taskNames.add(activity.taskBeans.get(i).xxbt.toString());
                    }
                    activity.taskPopupAdapter.notifyDataSetChanged();

                }

            } else {
                // A status other than "0" shows the same parse-error text as malformed JSON, not
                // the server's msg.
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.dismissLoading();
    }
}
