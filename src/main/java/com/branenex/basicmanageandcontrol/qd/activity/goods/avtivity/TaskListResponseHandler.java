/*
 * Parses the task list reply into a TaskBean with the activity's Gson and, on status "0" with at
 * least one task, shows task_linearlayout, refills the dropdown lists and notifies spinnerAdapter.
 * An empty body gives a connection-failure toast; malformed JSON or any status other than "0"
 * gives the parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterAtmActivity activity;

    TaskListResponseHandler(RegisterAtmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Unlike the RegisterClxx handlers, onSuccess here does not hide the loading indicator;
        // only onFailure does.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        TaskBean taskBean;
        try {
            taskBean = activity.gson.fromJson(response, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.show("json解析异常");
            return;
        }
        // status is compared as the string "0", while the RegisterClxx handlers read it as an int.
        if (taskBean.status.equals("0")) {
            // With status "0" but no tasks, only the server's msg is shown and task_linearlayout
            // visibility is left unchanged.
            if (taskBean.list.size() != 0) {
                activity.task_linearlayout.setVisibility(View.VISIBLE);
                // list_dropdown_key and list_dropdown are cleared and refilled from this response, and
                // list_dropdown gets each task's xxbt in the same order.
                activity.list_dropdown_key.clear();
                activity.list_dropdown.clear();
                activity.list_dropdown_key.addAll(taskBean.list);
                int j = 0;
                while (j < activity.list_dropdown_key.size()) {
                    activity.list_dropdown.add(activity.list_dropdown_key.get(j).xxbt.toString());
                    j++;
                }
                activity.spinnerAdapter.notifyDataSetChanged();
                return;
            }
            ToastUtil.show(taskBean.msg);
            return;
        }
        ToastUtil.show("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        MyApp.hideLoading();
    }
}
