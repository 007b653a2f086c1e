/*
 * Parses the task list reply into a TaskBean with Gson. On status "0" with a non-empty list, it
 * shows the task layout, replaces taskBeans, rebuilds taskNames from each task's xxbt and notifies
 * taskAdapter.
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

class WeibaoTaskListResponseHandler extends AsyncHttpResponseHandler {
    final RegisterWeibaoActivity activity;

    WeibaoTaskListResponseHandler(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A success reply does not dismiss the progress dialog here; only onFailure does.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            TaskBean task;
            try {
                // Malformed JSON throws JsonSyntaxException, which shows the parse-error toast and
                // leaves the lists unchanged.
                task = new Gson().fromJson(result, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.show("json解析异常");
                return;
            }
            // status is compared as the string "0", not as a number.
            if (task.status.equals("0")) {
                // An empty list shows msg and returns, so the earlier tasks and the layout's
                // visibility stay as they were.
                if (task.list.size() == 0) {
                    ToastUtil.show(task.msg);
                    return;
                }
                activity.taskLayout.setVisibility(View.VISIBLE);
                // Both lists are cleared and refilled together, so taskNames stays index-aligned
                // with taskBeans. For example, three tasks give names at positions 0, 1 and 2,
                // matching beans 0, 1 and 2.
                activity.taskBeans.clear();
                activity.taskNames.clear();
                activity.taskBeans.addAll(task.list);

                for (int i = 0; i < activity.taskBeans.size(); i++) {
                    activity.taskNames.add(activity.taskBeans.get(i).xxbt.toString());
                }
                // The adapter is notified only after both lists have been rebuilt.
                activity.taskAdapter.notifyDataSetChanged();
            } else {
                // A non-zero status shows the parse-error text, not the server's msg.
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }
}
