/*
 * Fills SqxfzActivity's task picker from the task-list reply. The body is parsed with Gson into a
 * TaskBean. On status 0 with a non-empty list, the task layout is shown, taskBeans and taskNames
 * are replaced with the new tasks and their xxbt titles, and taskAdapter is notified.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

import java.util.List;

/**
 * 处理任务列表响应
 */
class SqxfzTaskListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final SqxfzActivity activity;

    SqxfzTaskListResponseHandler(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Both onSuccess and onFailure here dismiss the progress indicator.
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            Gson gson = new Gson();
            TaskBean bean;
            try {
                bean = gson.fromJson(result, TaskBean.class);
            } catch (RuntimeException e) {
                // Gson errors are folded into a null bean, so they take the same parse-error toast
                // as a non-zero status.
                bean = null;
            }
            if (bean != null && "0".equals(bean.status)) {
                List<TaskBean.Task> data = bean.list;
                // A null or empty list leaves the layout, both lists and the adapter unchanged.
                if (data != null && data.size() != 0) {
                    //显示任务列表
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling so taskNames stays index-aligned
                    // with taskBeans; with 3 tasks, taskNames.get(2) is the title of
                    // taskBeans.get(2).
                    activity.taskBeans.clear();
                    activity.taskNames.clear();
                    activity.taskBeans.addAll(data);
                    for (int i = 0; i < activity.taskBeans.size(); i++) {
                        activity.taskNames.add(activity.taskBeans.get(i).xxbt.toString());
                    }
                    activity.taskAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
}
