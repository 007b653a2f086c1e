/*
 * Parses the task list response into a TaskBean with Gson. When status is "0" and the list is not
 * empty, it refills the bound screen's tasks and taskNames lists, shows taskLayout and notifies
 * taskAdapter.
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

/**
 * 处理任务返回事件
 */
class TaskListHandler extends AsyncHttpResponseHandler {
    final RegisterYzcActivity activity;

    TaskListHandler(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        Gson gson = new Gson();
        TaskBean bean;
        try {
            bean = gson.fromJson(result, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.show("json解析异常");
            return;
        }

        // status is compared as the string "0". Any other status shows the generic parse error
        // toast.
        if (bean.status.equals("0")) {
            if (bean.list.size() != 0) {
                activity.taskLayout.setVisibility(View.VISIBLE);
                // Both lists are cleared before refilling, so a repeated load replaces the entries
                // rather than appending to them.
                activity.tasks.clear();
                activity.taskNames.clear();
                activity.tasks.addAll(bean.list);
                // Each task adds its xxbt to taskNames in the same order, so index i of taskNames
                // matches tasks.get(i).
                for (int i = 0; i < activity.tasks.size(); ++i) {
                    activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
                }
                activity.taskAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(bean.msg);
            }
        } else {
            ToastUtil.show("json解析异常");
        }
    }

    /**
     * onFailure only hides the loading indicator.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.hideLoading();
    }

}
