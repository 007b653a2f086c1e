/*
 * Handles the reply to a RegisterYzcActivity save. Status 0 may open the employee list before
 * finishing. Other statuses show the server's msg and keep the screen open, and a failed request
 * goes to MyApp.onRequestFailed. YzcSetFlagTrueListener and YzcSetFlagFalseListener set
 * openEmployeeList, and YzcSubmitResponseHandler writes relationId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * On status 0 this screen always closes. When openEmployeeList is true, it first opens the employee
 * list for relationId.
 */
class YzcSaveResponseHandler extends AsyncHttpResponseHandler {
    final RegisterYzcActivity activity;

    YzcSaveResponseHandler(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        MyApp.hideProgress();
        // An empty body shows the connection-failure toast and leaves the screen open.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject data = new JSONObject(result);
                if (data.getInt("status") == 0) {
                    if (activity.openEmployeeList) {
                        // The static needReload is set to 1 before YuangongListActivity starts, so
                        // it is already in place when the list opens.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // Here relationId, not id, is the "dwbm" value, unlike in
                        // YzcEmployeeListListener.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // Runs whether or not openEmployeeList is set, so a successful save
                    // always leaves this screen.
                    activity.finish();
                } else {
                    ToastUtil.showToast(data.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing or non-numeric status lands here and leaves the screen open.
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
