/*
 * Handles the task-list response for RegisterShipinActivity. It parses the body with Gson into
 * TaskBean, copies the tasks into taskList and their xxbt titles into taskNames, and then
 * refreshes taskAdapter. If the list is empty it shows the server's msg, and if parsing fails or
 * the status is not "0" it shows a fixed toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler12 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterShipinActivity activity;

    TaskListResponseHandler12(RegisterShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // On success the loading indicator is not dismissed here. Only onFailure calls
        // dismissLoading.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            return;
        }
        TaskBean bean;
        try {
            // A body that is not valid JSON throws JsonSyntaxException. The return stops the code
            // from using a bean that was never filled.
            bean = new Gson().fromJson(response, TaskBean.class);
        } catch (JsonSyntaxException e) {
            ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
            return;
        }
        // The status is compared as the string "0", so a missing status field would throw here
        // rather than show a toast.
        if (bean.status.equals("0")) {
            if (bean.list.size() != 0) {
                // taskLayout is made visible only when tasks arrive. An empty list leaves its
                // visibility unchanged.
                this.activity.taskLayout.setVisibility(View.VISIBLE);
                // Both lists are cleared before refilling, so a repeated response replaces the
                // entries instead of adding duplicates, and the lists stay index-aligned.
                this.activity.taskList.clear();
                this.activity.taskNames.clear();
                this.activity.taskList.addAll(bean.list);
                for (int i = 0; i < this.activity.taskList.size(); i++) {
                    // Index i in taskNames always matches index i in taskList. For example, three
                    // tasks give three titles in the same order.
                    this.activity.taskNames.add(this.activity.taskList.get(i).xxbt.toString());
                }
                // The adapter is told to redraw only after both lists are complete.
                this.activity.taskAdapter.notifyDataSetChanged();
                return;
            }
            // A status of "0" with an empty list shows the server's msg, and the old entries stay
            // in place.
            ToastUtil.show(bean.msg);
            return;
        }
        // Any status other than "0" shows the same toast as a parse error.
        ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure only the loading indicator is closed. No message is shown and the lists are
        // left as they were.
        MyApp.dismissLoading();
    }
}
