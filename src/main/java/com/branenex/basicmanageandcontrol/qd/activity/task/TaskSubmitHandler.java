/*
 * Handles the server's reply to submitting a task. A JSON status of 0 shows a success toast, sets
 * TasksManageActivity.pendingTab to 1 and closes the submitting activity. Other statuses show the
 * server's msg, and an empty or unparseable body shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TaskSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final AddAndDetailsOfTasks activity;

    TaskSubmitHandler(AddAndDetailsOfTasks activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();

        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showShort("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                if (json.getInt("status") == 0) {
                    ToastUtil.showLong("申报成功");
                    // Static field, so the value is still set after this activity finishes.
                    TasksManageActivity.pendingTab = 1;
                    activity.finish();
                } else {
                    ToastUtil.showShort(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures are passed to MyApp.onRequestFailed rather than handled here.
        MyApp.onRequestFailed();
    }
}
