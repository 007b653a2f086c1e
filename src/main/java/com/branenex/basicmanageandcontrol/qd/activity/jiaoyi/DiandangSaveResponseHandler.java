/*
 * Handles the response to saving a trade from RegisterDiandangjyActivity and chains the next step.
 * An empty body shows a connection-failure toast. The session-expired marker logs the user out to
 * LoginActivity. On status 0 the returned obj string is stored as the activity's relationId, and
 * then submitRegister is called; any other status shows msg. Failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DiandangSaveResponseHandler extends AsyncHttpResponseHandler {
    final RegisterDiandangjyActivity activity;

    DiandangSaveResponseHandler(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        // Empty text counts as a server connection failure and stops handling.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        // session expired: clear saved login and go back to the login screen
        if (result.indexOf("会话失效") >= 0) {
            ToastUtil.show("长时间未操作，请重新登陆！");
            MyApp.putString("password", "");
            MyApp.putString("savepass", "no");
            MyApp.putString("autologin", "no");
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                // relationId is set before submitRegister runs, because this response hands the
                // saved record's id to that step only through this field.
                this.activity.relationId = json.getString("obj");
                this.activity.submitRegister();
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
