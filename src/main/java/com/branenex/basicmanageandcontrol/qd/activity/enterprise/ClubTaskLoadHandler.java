/*
 * Parses the club task list response with Gson into a TaskBean. When status is "0" and the list is
 * not empty, it shows taskLayout, rebuilds the activity's tasks and taskNames lists and tells
 * taskAdapter to redraw. An empty body, malformed JSON, an empty list and a non-zero status each
 * end with a toast instead, and the current list stays as it was. The handler writes straight into
 * RegisterDmxClubActivity fields and keeps no state of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * Fills the club task list from the response. onFailure only closes the progress
 * dialog.
 */
class ClubTaskLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxClubActivity activity;

    ClubTaskLoadHandler(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset, and an empty body is reported as
        // a failure to reach the server.
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            Gson g = new Gson();
            TaskBean bean;
            try {
                // A JsonSyntaxException shows a toast and returns before any activity field is
                // touched.
                bean = g.fromJson(json, TaskBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            // Any status other than "0" gets the parse-error toast rather than the server's msg,
            // as the else branch below shows.
            if (bean.status.equals("0")) {
                // An empty list shows the server's msg and leaves taskLayout and the existing
                // entries as they are.
                if (bean.list.size() != 0) {
                    activity.taskLayout.setVisibility(View.VISIBLE);
                    // tasks and taskNames are replaced, not merged, before the adapter is
                    // refreshed.
                    activity.tasks.clear();
                    activity.taskNames.clear();
                    activity.tasks.addAll(bean.list);
                    // taskNames is filled in the same order as tasks, so entry i of one always
                    // matches entry i of the other, with one xxbt title per task.
                    for (int i = 0; i < activity.tasks.size(); i++) {
                        activity.taskNames.add(activity.tasks.get(i).xxbt.toString());
                    }
                    activity.taskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(bean.msg);
                }
            } else {
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }

}
