/*
 * Loads the task list for the club activity. The JSON body is mapped to TaskBean with Gson; on
 * status "0" with at least one task, the task section is shown and the activity's taskBeans and
 * taskNames lists are refilled before the adapter is notified.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListHandler3 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNopersonClubActivity activity;

    TaskListHandler3(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        // An empty body is reported as a connection failure before Gson is called.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        TaskBean taskBean;
        try {
            taskBean = new Gson().fromJson(result, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.show("json解析异常");
            return;
        }
        if (taskBean.status.equals("0")) {
            // An empty list leaves the layout and the earlier entries as they were and shows msg
            // instead.
            if (taskBean.list.size() != 0) {
                activity.taskLayout.setVisibility(View.VISIBLE);
                // taskBeans is replaced, not extended. taskNames gets each task's xxbt in
                // taskBeans order.
                activity.taskBeans.clear();
                activity.taskNames.clear();
                activity.taskBeans.addAll(taskBean.list);
                for (int i = 0; i < activity.taskBeans.size(); i++) {
                    // taskNames ends with the same size as taskBeans: three tasks yield three
                    // names at indices 0 to 2.
                    activity.taskNames.add(activity.taskBeans.get(i).xxbt.toString());
                }
                // The adapter is notified only after both lists are refilled, so it sees them in
                // step.
                activity.taskAdapter.notifyDataSetChanged();
                return;
            }
            ToastUtil.show(taskBean.msg);
            return;
        }
        // A non-zero status shows the parse-error text, not the server's msg.
        ToastUtil.show("json解析异常");
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure leaves the previous task list unchanged.
        MyApp.dismissProgress();
    }
}
