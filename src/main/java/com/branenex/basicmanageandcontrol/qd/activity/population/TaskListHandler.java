/*
 * Fills RegisterForeignerActivity's task list from a reply parsed by Gson into TaskBean. On status
 * "0" with a non-empty list, it shows taskLayout, replaces taskList, rebuilds taskNames from each
 * item's xxbt, and tells taskAdapter to redraw. An empty body, bad JSON, an empty list or another
 * status only show a toast. A failed request closes the progress dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterForeignerActivity activity;

    TaskListHandler(RegisterForeignerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Loop index used while copying titles into taskNames.
        int i = 0;
        String jsonStr = new String(bytes);
        if (jsonStr.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            TaskBean taskBean;
            try {
                taskBean = new Gson().fromJson(jsonStr, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                return;
            }
            // status is a string in TaskBean, so it is compared with "0" rather than as a number.
            if (taskBean.status.equals("0")) {
                if (taskBean.list.size() != 0) {
                    this.activity.taskLayout.setVisibility(View.VISIBLE);
                    // Clearing before addAll makes a second reply replace the tasks instead of
                    // appending to them.
                    this.activity.taskList.clear();
                    this.activity.taskList.addAll(taskBean.list);
                    this.activity.taskNames.clear();

                    // Adds one name per task, in the same order, so taskNames.get(n) is the title
                    // of taskList.get(n).
                    while (i < this.activity.taskList.size()) {
                        this.activity.taskNames.add(this.activity.taskList.get(i).xxbt.toString());
                        i++;
                    }
                    this.activity.taskAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached only when status is "0" but the list is empty; taskLayout keeps whatever
                // visibility it had.
                ToastUtil.show(taskBean.msg);
            } else {
                // Any status other than "0" shows the parse-error toast, not the server msg.
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }

}
