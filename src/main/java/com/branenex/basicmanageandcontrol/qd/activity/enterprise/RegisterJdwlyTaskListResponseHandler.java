/*
 * Loads the task choices for the form's task spinner. The reply is parsed into a TaskBean with
 * Gson. On status "0" with a non-empty list it rebuilds taskList and the parallel taskNames and
 * refreshes spinnerAdapter. Only the failure path dismisses the progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 加载任务列表
 */
class RegisterJdwlyTaskListResponseHandler extends AsyncHttpResponseHandler {

    private final RegisterJdwlyActivity registerActivity;
    RegisterJdwlyTaskListResponseHandler(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String retunMsg = new String(responseBody);

        // An empty body is reported as a connection failure before Gson is involved.
        if (retunMsg.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            Gson gson = new Gson();
            TaskBean bean;
            try {
                // A malformed reply throws JsonParseException, which shows the parse toast and
                // returns before any list is touched.
                bean = gson.fromJson(retunMsg, TaskBean.class);
            } catch (JsonParseException e) {
                ToastUtil.showToast("json解析异常");
                return;
            }
            // Any status other than "0" shows the same parse-error toast rather than the server's
            // msg.
            if (bean.status.equals("0")) {
                // An empty list shows msg and leaves taskLayout's visibility and the existing
                // lists unchanged.
                if (bean.list.size() == 0) {
                    ToastUtil.showToast(bean.msg);
                } else {
                    registerActivity.taskLayout.setVisibility(View.VISIBLE);
                    // Both lists are cleared before refilling, so repeated loads replace the
                    // entries instead of appending duplicates.
                    registerActivity.taskList.clear();
                    registerActivity.taskNames.clear();
                    registerActivity.taskList.addAll(bean.list);
                    // taskNames is built in the same order as taskList. Position i in the spinner
                    // therefore maps to taskList.get(i); for example, with three tasks, spinner
                    // position 2 is the third bean.
                    for (int i = 0; i < registerActivity.taskList.size(); i++) {
                        registerActivity.taskNames.add(registerActivity.taskList.get(i).xxbt.toString());
                    }
                    registerActivity.spinnerAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure only hides the progress indicator. The spinner keeps whatever it showed before.
        MyApp.dismissProgress();
    }
}
