/*
 * Parses the task-list reply with Gson into a TaskBean. On status "0" with a non-empty list it
 * shows taskLayout, refills the activity's taskBeans and taskNames, and notifies taskAdapter so
 * the dropdown reflects the new entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListHandler4 extends com.loopj.android.http.AsyncHttpResponseHandler {

    final RegisterNopersonDanweiActivity activity;

    TaskListHandler4(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            TaskBean taskBean;
            try {
                taskBean = new Gson().fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                // The return is required because taskBean is unassigned after a parse failure.
                return;
            }
            if (taskBean.status.equals("0")) {
                if (taskBean.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so each reply replaces the old
                    // entries instead of appending. taskNames stays index-aligned with taskBeans;
                    // for example, three beans give three names at positions 0 to 2.
                    activity.taskBeans.clear();
                    activity.taskNames.clear();
                    activity.taskBeans.addAll(taskBean.list);
                    for (int tt = 0; tt < activity.taskBeans.size(); tt++) {
                        activity.taskNames.add((activity.taskBeans.get(tt).xxbt).toString());
                    }
                    activity.taskAdapter.notifyDataSetChanged();

                } else {
                    // An empty list with status "0" keeps the previous entries and shows the
                    // server's msg.
                    ToastUtil.showToast(taskBean.msg);
                }
            } else {
                // A nonzero status shows the parse-error toast, not msg.
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoadingDialog();

    }
}
