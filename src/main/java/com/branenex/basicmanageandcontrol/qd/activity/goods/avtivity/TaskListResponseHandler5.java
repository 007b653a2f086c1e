/*
 * Parses a task-list reply with Gson into a TaskBean. When status is "0" and the list is
 * non-empty, it shows taskLayout, rebuilds the activity's tasks and taskNames lists, and notifies
 * taskAdapter. An empty list shows the server's msg. A nonzero status or an unparsable body shows
 * the JSON error toast. In this handler, only onFailure calls MyApp.dismissProgress.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler5 extends AsyncHttpResponseHandler {
    private final RegisterWbwpActivity activity;

    TaskListResponseHandler5(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    // 请求成功回调
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response;
        response = new String(responseBody);//响应信息
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        TaskBean bean;
        try {
            bean = activity.gson.fromJson(response, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.showToast("json解析异常");
            return;
        }
        if (bean.status.equals("0")) {
            if (bean.list.size() != 0) {
                activity.taskLayout.setVisibility(View.VISIBLE);
                // Both lists are cleared before they are refilled, so a repeated reply replaces
                // the entries rather than appending to them. With three tasks, taskNames ends with
                // three xxbt titles, and index i matches tasks.get(i).
                activity.tasks.clear();
                activity.taskNames.clear();
                activity.tasks.addAll(bean.list);
                for (int i = 0; i < activity.tasks.size(); i++)
                    activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
                activity.taskAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(bean.msg);
            }
        } else {
            ToastUtil.showToast("json解析异常");
        }
    }

    // 请求失败回调
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        MyApp.dismissProgress();
    }
}
