/*
 * Fills the RegisterMqgActivity task drop-down from a server reply, which Gson parses into a
 * TaskBean. When the status is 0 and the list is non-empty, it shows the task layout, replaces the
 * tasks list, rebuilds the parallel taskNames list from each task's xxbt, and notifies the
 * adapter. An empty list shows the server msg, and any other status shows a parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/** 任务列表请求处理器 — 填充任务下拉列表 */
class TaskListResponseHandler3 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterMqgActivity activity;

    TaskListResponseHandler3(RegisterMqgActivity activity) {
        this.activity = activity;
    }

    // 请求成功
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        // Success does not hide the loading indicator here; only onFailure does.
        String responseBody = new String(body);
        if (responseBody.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            TaskBean bean;
            try {
                bean = this.activity.gson.fromJson(responseBody, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                // Returning here stops the method before bean is read.
                return;
            }
            if (bean.status.equals("0")) {
                if (bean.list.size() != 0) {
                    this.activity.taskLayout.setVisibility(View.VISIBLE);
                    // 清空旧数据后重建任务列表
                    this.activity.tasks.clear();
                    this.activity.taskNames.clear();
                    this.activity.tasks.addAll(bean.list);
                    // 同步构建下拉列表名称列表
                    for (int i = 0; i < this.activity.tasks.size(); i++) {
                        this.activity.taskNames.add(this.activity.tasks.get(i).xxbt.toString());
                    }
                    // The adapter is notified only after both lists are rebuilt.
                    this.activity.taskAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached only when the status is 0 and the list is empty; the layout visibility
                // is left unchanged.
                ToastUtil.showToast(bean.msg);
            } else {
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    // 请求失败
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        MyApp.hideLoading();
    }
}
