package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class HwbTaskListResponseHandler extends AsyncHttpResponseHandler {
    final RegisterHwbActivity hwbActivity;

    HwbTaskListResponseHandler(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        TaskBean taskBean;
        try {
            // Malformed JSON raises JsonSyntaxException, and the early return keeps taskBean from
            // being used unassigned.
            taskBean = new Gson().fromJson(result, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.showToast("json解析异常");
            return;
        }
        // status is compared as the string "0", so TaskBean holds it as text.
        if (!taskBean.status.equals("0")) {
            ToastUtil.showToast("json解析异常");
        } else if (taskBean.list.size() != 0) {
            this.hwbActivity.taskLayout.setVisibility(View.VISIBLE);
            // tasks and taskNames are cleared and refilled, taskNames with one xxbt string per task,
            // before the adapter is notified.
            this.hwbActivity.tasks.clear();
            this.hwbActivity.taskNames.clear();
            this.hwbActivity.tasks.addAll(taskBean.list);
            for (int i = 0; i < this.hwbActivity.tasks.size(); i++) {
                // Each name is added in task order, so position i in the adapter matches
                // tasks.get(i).
                this.hwbActivity.taskNames.add(this.hwbActivity.tasks.get(i).xxbt.toString());
            }
            // The adapter is notified only after both lists are complete, so it never sees them
            // out of step.
            this.hwbActivity.taskAdapter.notifyDataSetChanged();
        } else {
            // With an empty list, taskLayout and the previous entries are left as they were.
            ToastUtil.showToast(taskBean.msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
}
