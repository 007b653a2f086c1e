/*
 * Parses the JSON reply to the last Weibao registration request and either closes the screen or
 * shows the server's msg. The activity's openEmployeeList and relationId fields, set before this
 * reply arrives, decide whether the employee list is opened before closing.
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
 * Handles the reply to the final request. Status 0 always closes this screen. When openEmployeeList
 * is true, it first opens the employee list for relationId.
 */
class RegisterWeibaoFinishHandler extends AsyncHttpResponseHandler {
    final RegisterWeibaoActivity activity;

    RegisterWeibaoFinishHandler(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The progress dialog is dismissed before any check, so it also closes when the body is
        // empty or cannot be parsed.
        MyApp.dismissProgressDialog();
        String result = new String(responseBody);
        // An empty body counts as a failed connection. Nothing is parsed and the screen stays
        // open.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                if (activity.openEmployeeList) {
                    // The static flag is set before startActivity, so it is already in place when
                    // the list screen starts.
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(activity.context, YuangongListActivity.class);
                    // The list is opened with relationId as its dwbm extra, so relationId must
                    // hold the id returned by the submit step.
                    intent.putExtra("dwbm", activity.relationId);
                    activity.startActivity(intent);
                }
                activity.finish();
            } else if (json.getInt("status") == 1) {
                ToastUtil.show(json.getString("msg"));
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Network failures go to MyApp.onRequestFailed rather than only dismissing the dialog.
        MyApp.onRequestFailed();
    }
}
