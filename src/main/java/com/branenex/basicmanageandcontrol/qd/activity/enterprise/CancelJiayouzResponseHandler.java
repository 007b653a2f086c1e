/*
 * Handles the server reply to a cancel request from CancelJiayouzActivity. Both callbacks dismiss
 * the progress indicator first. A JSON body with status 0 toasts its msg and closes the screen
 * with RESULT_OK, while any other status only toasts msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.app.Activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelJiayouzResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final CancelJiayouzActivity activity;

    CancelJiayouzResponseHandler(CancelJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String body = new String(responseBody);
        // An empty body is treated as a failed connection, and parsing is skipped.
        if (body.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("status") == 0) {
                ToastUtil.show(json.getString("msg"));
                // It is set before finish() so the caller receives it. Other
                // statuses only toast msg and keep the screen open.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            }
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure only hides the progress indicator; no message is shown and the screen
        // stays open.
        MyApp.dismissProgress();
    }
}
