/*
 * Fills RegisterYuleActivity's task list from a JSON reply parsed with Gson into TaskBean. With
 * status "0" and a non-empty list it reveals taskLayout, replaces tasks and taskNames and
 * refreshes taskAdapter; otherwise it shows a toast. onSuccess does not call MyApp.hideProgress,
 * while onFailure only does that.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class YuleTaskListHandler extends AsyncHttpResponseHandler {
    final RegisterYuleActivity activity;

    YuleTaskListHandler(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            TaskBean data;
            try {
                // A JsonSyntaxException returns right after the toast, so data is read only when
                // parsing succeeded.
                data = new Gson().fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            if (data.status.equals("0")) {
                if (data.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling so they stay index-aligned: with
                    // three tasks returned, taskNames ends with three entries and taskNames.get(i)
                    // is the xxbt of tasks.get(i).
                    activity.tasks.clear();
                    activity.taskNames.clear();
                    activity.tasks.addAll(data.list);
                    for (int i = 0; i < activity.tasks.size(); i++) {
                        activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
                    }
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    // An empty list leaves taskLayout, tasks and taskNames as they were and shows
                    // the server's msg.
                    ToastUtil.showToast(data.msg);
                }
            } else {
                // A status other than "0" shows the same parse-error text as a syntax error.
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        MyApp.hideProgress();
    }
}
