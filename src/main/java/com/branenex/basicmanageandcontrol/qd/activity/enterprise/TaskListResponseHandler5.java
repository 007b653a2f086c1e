/*
 * Loads the task list for RegisterZhongdianActivity. Gson parses the reply into TaskBean, and when
 * status is "0" and the list is not empty, it shows taskLayout, refills tasks and taskNames in
 * step, then notifies taskAdapter.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler5 extends AsyncHttpResponseHandler {
    final RegisterZhongdianActivity activity;

    TaskListResponseHandler5(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Unlike the failure path, success never closes a progress indicator here.
        String json = new String(bytes);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        TaskBean b;
        try {
            // A malformed body stops at the catch with a toast, before b is read.
            b = new Gson().fromJson(json, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.showToast("json解析异常");
            return;
        }
        // status is compared as the string "0", not as a number.
        if (b.status.equals("0")) {
            if (b.list.size() != 0) {
                activity.taskLayout.setVisibility(View.VISIBLE);
                // Both lists are cleared before refilling, so a repeat load replaces entries
                // rather than appending; with 3 tasks, taskNames gets 3 names at the same indices
                // as tasks.
                activity.tasks.clear();
                activity.taskNames.clear();
                activity.tasks.addAll(b.list);
                for (int j = 0; j < activity.tasks.size(); j++) {
                    activity.taskNames.add(activity.tasks.get(j).xxbt.toString());
                }
                activity.taskAdapter.notifyDataSetChanged();
            } else {
                // An empty list leaves taskLayout and the old entries unchanged and only shows
                // msg.
                ToastUtil.showToast(b.msg);
            }
        } else {
            // A status other than "0" shows the parse-error toast, not the server's msg.
            ToastUtil.showToast("json解析异常");
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissProgress();
    }
}
