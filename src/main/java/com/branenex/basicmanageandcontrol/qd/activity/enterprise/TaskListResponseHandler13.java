/*
 * Handles the task list reply for RegisterSqxfzActivity. The body is parsed with Gson into a
 * TaskBean. When the status is "0" and the list is non-empty, the activity's tasks and taskNames
 * are replaced, taskLayout is shown and taskAdapter is refreshed. An empty body, another status or
 * an empty list only shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;

import org.apache.http.Header;

class TaskListResponseHandler13 extends AsyncHttpResponseHandler {
    RegisterSqxfzActivity activity;

    TaskListResponseHandler13(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {

            TaskBean bean = new Gson().fromJson(result,
                    TaskBean.class);
            if (bean.status.equals("0")) {

                if (bean.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so a repeated reply replaces
                    // entries rather than duplicating them. This keeps taskNames index-aligned
                    // with tasks: taskNames[i] is tasks[i].xxbt.
                    activity.tasks.clear();
                    activity.taskNames.clear();
                    activity.tasks.addAll(bean.list);
                    for (int j = 0; j < activity.tasks.size(); j++) {
                        activity.taskNames.add(activity.tasks.get(j).xxbt.toString());
                    }
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(bean.msg);
                }


            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // On failure only the progress dialog is dismissed; no toast is shown and the task lists
        // keep their previous contents.
        MyApp.dismissProgressDialog();

    }
}
