/*
 * Handles the response to TxryActivity's save. It hides the progress indicator and reports an
 * empty body as a connection failure. A body containing the session-expired marker clears the
 * stored login settings, recreates both HTTP clients and starts LoginActivity. The body is then
 * parsed as JSON. Status 0 stores the returned "obj" as the activity's id unless the type is "bg",
 * then finishes; other statuses show "msg". Failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TxrySaveResponseHandler extends AsyncHttpResponseHandler {
    final TxryActivity txryActivity;

    TxrySaveResponseHandler(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        // Session expired: clear saved login state, reset the clients and go back to login
        if (result.indexOf("会话失效") >= 0) {
            MyApp.saveSetting("password", "");
            MyApp.saveSetting("savepass", "no");
            MyApp.saveSetting("autologin", "no");
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.txryActivity, LoginActivity.class);
            this.txryActivity.startActivity(intent);
            this.txryActivity.finish();
        }
        // The session branch above does not return, so parsing still runs on the same body. A
        // non-JSON body then ends in the parse-error toast after login has been started.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") == 0) {
                if (!this.txryActivity.type.equals("bg")) {
                    this.txryActivity.id = jsonObject.getString("obj");
                }
                this.txryActivity.finish();
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.onRequestFailed();
    }
}
