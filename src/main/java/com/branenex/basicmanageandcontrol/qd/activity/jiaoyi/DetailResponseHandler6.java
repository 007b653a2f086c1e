/*
 * Handles the detail request of the registration screen. After dismissing the loading indicator,
 * it checks the raw body for the session-expired marker; if the marker is found, it clears the
 * saved login preferences, replaces both shared HTTP clients and opens the login screen. It then
 * parses the body anyway: status 0 passes the obj object to fillDetail, and other statuses show
 * msg.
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

/**
 * status=0 时用返回的 obj 填充详情；会话失效时返回登录界面
 */
class DetailResponseHandler6 extends AsyncHttpResponseHandler {
    private final RegisterXiulijyActivity activity;

    DetailResponseHandler6(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // The marker is matched anywhere in the raw text before any JSON parsing, so it also
            // catches replies that are not JSON.
            if (result.indexOf("会话失效") >= 0) {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.putPref("password", "");
                MyApp.putPref("savepass", "no");
                MyApp.putPref("autologin", "no");
                // Fresh client instances are assigned to the shared fields, so later requests made
                // through MyApp do not reuse the old clients' state.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    // getJSONObject throws if obj is missing or not an object, which skips
                    // fillDetail and shows the parse toast.
                    JSONObject o = jsonObject.getJSONObject("obj");
                    activity.fillDetail(o);
                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.show(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure only the loading indicator is dismissed, with no toast and no change to the
        // shown detail.
        MyApp.dismissLoading();
    }
}
