/*
 * Fills the task spinner from the server. The reply is parsed into a TaskBean with Gson; on status
 * "0" with a non-empty list, the task layout is shown, taskList is replaced with the new items,
 * and taskNames is rebuilt from each item's xxbt before the adapter is told to redraw.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class TaskListLoadHandler extends AsyncHttpResponseHandler {
    final RegisterFloatingPopulationActivity activity;

    TaskListLoadHandler(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        } else {
            TaskBean bean;
            try {
                bean = new Gson().fromJson(response, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            if (bean.status.equals("0")) {
                // An empty list leaves the layout, both lists and the adapter untouched, so any
                // earlier tasks stay on screen.
                if (bean.list.size() != 0) {
                    this.activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, which keeps taskNames in step with
                    // taskList: spinner position n maps to taskList.get(n).
                    this.activity.taskList.clear();
                    this.activity.taskNames.clear();
                    this.activity.taskList.addAll(bean.list);
                    // The callback's status-code parameter i is reused as the loop index; its
                    // first value is not read again.
                    i = 0;
                    while (i < this.activity.taskList.size()) {
                        this.activity.taskNames.add(this.activity.taskList.get(i).xxbt.toString());
                        i += 1;
                    }
                    this.activity.spinnerAdapter.notifyDataSetChanged();
                    return;
                }
            } else {
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.hideLoading();
    }
}
