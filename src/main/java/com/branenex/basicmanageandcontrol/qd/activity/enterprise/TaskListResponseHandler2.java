/*
 * Parses a task-list reply with Gson into a TaskBean and copies it into the activity's shared
 * lists. On status "0" with a non-empty list, it shows taskLayout, refills tasks with the beans
 * and taskList with each bean's xxbt text, then notifies taskAdapter. An empty list toasts msg,
 * and any other status shows the parse-error toast. The loading indicator is dismissed only on
 * failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class TaskListResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXingeClubActivity activity;

    TaskListResponseHandler2(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String json = new String(bytes);
        if (json.equals("")) {
         ToastUtil.showToast(
                    "连接服务器失败");
        } else {
            Gson gson = new Gson();
            TaskBean task;
            try {
                task = gson.fromJson(json, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            if (task.status.equals("0")) {
                if (task.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // tasks is replaced, not appended to, before the adapter is notified.
                    activity.tasks.clear();
                    // taskList is cleared together with tasks, so after the loop index j in
                    // taskList holds the xxbt text of the bean at index j in tasks.
                    activity.taskList.clear();
                    activity.tasks.addAll(task.list);
                    for (int j = 0; j < activity.tasks.size(); j++) {
                        activity.taskList.add(activity.tasks.get(j).xxbt
                                .toString());
                    }
                    // The adapter is notified only after both lists have been rebuilt, so it never
                    // sees them at different lengths.
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(task.msg);
                }
            } else {
             ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
