/*
 * Handles the server reply carrying a record to show in RegisterWeiBaojyActivity. The body is
 * decoded as a string and parsed as JSON. A status of 0 passes the "obj" member to
 * fillFormFromJson; any other status shows the server's msg. An empty body shows a
 * connection-failure toast and stops. A body containing the session-expired marker resets the
 * stored login state and opens LoginActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler5 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterWeiBaojyActivity activity;

    DetailResponseHandler5(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    /**
     * The loading indicator is dismissed before any checks, so it closes on every reply that
     * reaches this method.
     */
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        // new String without a charset decodes with the platform default charset.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        JSONObject json;
        // session expired: clear saved login and go back to the login screen
        if (result.indexOf("会话失效") >= 0) {
            ToastUtil.showToast("长时间未操作，请重新登陆！");
            MyApp.putPreference("password", "");
            MyApp.putPreference("savepass", "no");
            MyApp.putPreference("autologin", "no");
            // The shared MyApp clients are replaced with new instances, so later requests start
            // from fresh client objects.
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        try {
            json = new JSONObject(result);
            // getInt throws JSONException if status is missing or not numeric, and that lands in
            // the catch block below.
            if (json.getInt("status") == 0) {
                json = json.getJSONObject("obj");
                this.activity.fillFormFromJson(json);
                return;
            }
            ToastUtil.showToast(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    /**
     * A transport failure only closes the loading indicator and shows no message.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
