/*
 * Handles the task query response for RegisterRentalHouseActivity by parsing the body into a
 * TaskBean with Gson. When status is "0" and the list is not empty, it shows taskLayout, refills
 * taskList and taskNames, and notifies taskAdapter. An empty body shows a connection toast. A
 * parse failure or a status other than "0" shows the JSON error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * 关于任务的响应handler
 */
class RentalHouseTaskResponseHandler extends AsyncHttpResponseHandler {
    final    RegisterRentalHouseActivity activity;

    RentalHouseTaskResponseHandler(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        int i = 0;
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            TaskBean bean;
            try {
                bean = new Gson().fromJson(response,
                        TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                return;
            }
            if (bean.status.equals("0")) {
                // An empty list leaves the layout, both lists and the adapter unchanged, and shows
                // no message.
                if (bean.list.size() != 0) {
                    this.activity.taskLayout.setVisibility(View.VISIBLE);
                    // taskList and taskNames are both replaced.
                    this.activity.taskList.clear();
                    this.activity.taskNames.clear();
                    this.activity.taskList.addAll(bean.list);
                    // Names are added in taskList order, so taskNames index i belongs to taskList
                    // index i. Each name comes from that task's xxbt.
                    for (; i < this.activity.taskList.size(); i++) {
                        this.activity.taskNames.add(this.activity.taskList
                                .get(i).xxbt.toString());
                    }
                    this.activity.taskAdapter.notifyDataSetChanged();
                    return;
                }
            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    public void onFailure(int statusCode, Header[] headers,
                                byte[] responseBody,
                                Throwable error) {
        // onFailure only closes the progress dialog.
        MyApp.dismissProgressDialog();
    }
}
