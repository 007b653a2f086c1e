/*
 * Parses the server reply with Gson into a TaskBean. When status is "0" and the list is non-empty,
 * it shows the task layout, refills the activity's tasks and their xxbt titles in taskNames, then
 * notifies taskAdapter. An empty list with status "0" shows the bean's msg, and any other status
 * shows a parse-error toast.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;

class TaskListResponseHandler extends AsyncHttpResponseHandler {
    final SuiShouPaiActivity suiShouPaiActivity;

    TaskListResponseHandler(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String json = new String(bytes);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        TaskBean bean;
        try {
            // Gson throws JsonSyntaxException for malformed JSON, and the handler then returns
            // without touching the task lists.
            bean = new Gson().fromJson(json, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.showToast("json解析异常");
            return;
        }
        if (bean.status.equals("0")) {
            if (bean.list.size() != 0) {
                this.suiShouPaiActivity.taskLayout.setVisibility(View.VISIBLE);
                // tasks and taskNames are cleared before refilling, so repeated replies do not
                // duplicate entries in them.
                this.suiShouPaiActivity.tasks.clear();
                this.suiShouPaiActivity.taskNames.clear();
                this.suiShouPaiActivity.tasks.addAll(bean.list);
                // taskNames is filled in the same order as tasks, so index i of taskNames matches
                // tasks.get(i). For example, a list of three tasks yields three names at indices 0
                // to 2.
                for (int i = 0; i < this.suiShouPaiActivity.tasks.size(); i++) {
                    this.suiShouPaiActivity.taskNames.add(this.suiShouPaiActivity.tasks.get(i).xxbt.toString());
                }
                this.suiShouPaiActivity.taskAdapter.notifyDataSetChanged();
                return;
            }
            // With an empty list, taskLayout keeps its current visibility and the old lists stay
            // as they were.
            ToastUtil.showToast(bean.msg);
            return;
        }
        ToastUtil.showToast("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
