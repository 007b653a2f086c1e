/*
 * Handles the server reply after DetaileXiaoyuanActivity submits an update. An empty body shows a
 * connection-failure toast. A body containing the session-expired text warns the user, clears the
 * saved password and the save-password and auto-login flags, replaces the shared HTTP clients and
 * opens the login screen. Status 0 stores the name_school field's text as the "name" preference,
 * sets MainActivity.debugFlag and closes the activity without a success toast. Any other status
 * shows the server's "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XiaoyuanResponseHandler extends AsyncHttpResponseHandler {
    final DetaileXiaoyuanActivity activity;

    XiaoyuanResponseHandler(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        // Session expired: clear the saved login and go back to the login screen
        if (response.indexOf("会话失效") >= 0) {
            ToastUtil.show("长时间未操作，请重新登陆！");
            MyApp.putPreference("password", "");
            MyApp.putPreference("savepass", "no");
            MyApp.putPreference("autologin", "no");
            // Fresh HTTP clients replace the shared ones, so nothing set on the
            // old instances is reused.
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent toLogin = new Intent();
            toLogin.setClass(XiaoyuanResponseHandler.this.activity, LoginActivity.class);
            XiaoyuanResponseHandler.this.activity.startActivity(toLogin);
            XiaoyuanResponseHandler.this.activity.finish();
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                // The stored name comes from the on-screen field, not from the reply, so it
                // matches what the user entered.
                MyApp.putPreference("name", ((TextView) XiaoyuanResponseHandler.this.activity.findViewById(R.id.name_school)).getText().toString());
                // This is a static flag on the registry MainActivity. This handler only ever sets
                // it to true.
                MainActivity.debugFlag = true;
                XiaoyuanResponseHandler.this.activity.finish();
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
        // Network failures are passed to MyApp.onRequestFailed, and nothing else happens here.
        MyApp.onRequestFailed();
    }
}
