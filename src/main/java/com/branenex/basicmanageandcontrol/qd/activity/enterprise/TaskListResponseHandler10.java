/*
 * Loads the task list into RegisterKpwActivity. Gson parses the body into a TaskBean. When status
 * is "0" and the list is non-empty, the activity's tasks and taskNames lists are replaced,
 * taskLayout becomes visible and taskAdapter is told to redraw. An empty list shows bean.msg and
 * leaves everything unchanged. Any status other than "0" shows the parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

//加载任务列表处理
class TaskListResponseHandler10 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterKpwActivity kpwActivity;

    TaskListResponseHandler10(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            Gson gson = new Gson();
            TaskBean bean;
            try {
                // A JsonSyntaxException returns early after its toast, so bean is never read when
                // parsing fails.
                bean = gson.fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                return;
            }
            if (bean.status.equals("0")) {
                if (bean.list.size() != 0) {
                    kpwActivity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, which keeps taskNames index-aligned
                    // with tasks. For three tasks, taskNames ends with three entries, and entry i
                    // is the xxbt of tasks[i].
                    kpwActivity.tasks.clear();
                    kpwActivity.taskNames.clear();
                    kpwActivity.tasks.addAll(bean.list);

                    for (int i = 0; i < kpwActivity.tasks.size(); i++) {
                        kpwActivity.taskNames.add(kpwActivity.tasks.get(i).xxbt.toString());
                    }
                    // The adapter is notified only after both lists are complete.
                    kpwActivity.taskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(bean.msg);
                }
            } else {
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
