/*
 * Handles the reply to the task-list request for RegisterDdcActivity. It hides the loading
 * indicator on success and failure, and parses the body into a TaskBean with the activity's Gson.
 * When status is "0" and the list is not empty, it rebuilds taskBeans and taskNames, shows
 * taskLayout and refreshes taskAdapter. An empty body, a parse error, any other status or an empty
 * list ends in a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * 任务数据，网络请求处理.
 */
class DdcTaskLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDdcActivity activity;

    DdcTaskLoadHandler(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        // The bytes are decoded with the platform default charset, and an empty body is treated as
        // a failed connection.
        String json = new String(bytes);
        if (json.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            TaskBean mbean;
            try {
                mbean = activity.gson.fromJson(json, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                // Returning here stops mbean from being used while it is unassigned after a
                // malformed body.
                return;
            }
            if (mbean.status.equals("0")) {
                // An empty list keeps the earlier tasks and the current visibility of taskLayout,
                // and shows the server's msg.
                if (mbean.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before the refill, so their indices match: three
                    // beans give three names in the same order.
                    activity.taskBeans.clear();
                    activity.taskNames.clear();
                    activity.taskBeans.addAll(mbean.list);
                    // taskBeans and taskNames are both replaced here.
                    for (int j = 0; j < activity.taskBeans.size(); j++) {
                        activity.taskNames.add(activity.taskBeans.get(j).xxbt.toString());
                    }
                    // The adapter is notified only after both lists are rebuilt, so the view
                    // redraws from the new contents.
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(mbean.msg);
                }
            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A transport failure only hides the loading indicator, with no toast, and the task lists
        // keep their old contents.
        MyApp.dismissLoading();
    }
}
