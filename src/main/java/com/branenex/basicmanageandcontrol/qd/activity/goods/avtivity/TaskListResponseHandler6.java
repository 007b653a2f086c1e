/*
 * Handles the task list reply for RegisterXfsActivity. A non-empty body is parsed with Gson into a
 * TaskBean. When the status is "0" and the list is non-empty, tasks is refilled, each task's xxbt
 * text is added to taskNames, taskLayout is shown and taskAdapter is refreshed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler6 extends AsyncHttpResponseHandler {
    final RegisterXfsActivity activity;

    TaskListResponseHandler6(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            final Gson gson = new Gson();
            TaskBean bean;
            // Gson parse errors are caught here and end the method after a toast, so the status
            // check below only runs on a parsed bean.
            try {
                bean = gson.fromJson(result, TaskBean.class);
            } catch (JsonParseException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            // A status other than "0" gets the same toast as a parse failure, whereas an empty
            // list shows the server's msg instead.
            if (bean.status.equals("0")) {
                if (bean.list.size() != 0) {
                    // 展示
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    activity.tasks.clear();
                    activity.tasks.addAll(bean.list);
                    for (int i = 0; i < activity.tasks.size(); i++) {
                        activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
                    }
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    // toast空消息
                    ToastUtil.showToast(bean.msg);
                }
            } else {
                // toast解析异常
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {
        // On failure only the loading indicator is dismissed; the task views are left unchanged.
        MyApp.dismissLoading();
    }
}
