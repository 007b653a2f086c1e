/*
 * Handles the reply to the detail-loading request. It first hides the loading indicator, then
 * reports an empty body as a connection failure, checks for the expired-session marker, and parses
 * the JSON. A status other than 0 shows the server's "msg". A body that is not valid JSON, or that
 * lacks the expected keys, shows a parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the "obj" of a successful response to activity.fillUnitInfo.
 */
class DetailLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final DetaileTezhongActivity activity;

    DetailLoadHandler(DetaileTezhongActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        // The bytes are decoded with the platform default charset.
        String ret = new String(responseBody);
        // An empty body is reported as a connection failure, and nothing is parsed.
        if (ret.equals("")) {
            ToastUtil.show("连接服务器失败");

        } else {
            // On an expired session this clears the saved password and auto-login, replaces the
            // two shared HTTP clients, and opens login. Parsing below still runs.
            if (ret.indexOf("会话失效") >= 0) {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.putPref("password", "");
                MyApp.putPref("savepass", "no");
                MyApp.putPref("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            try {
                JSONObject jo = new JSONObject(ret);
                // getInt throws JSONException when "status" is missing or not numeric, which sends
                // control to the catch below.
                int status = jo.getInt("status");
                if (status == 0) {
                    // getJSONObject throws as well if "obj" is missing or is not an object, so
                    // fillUnitInfo is never called with null.
                    JSONObject obj = jo.getJSONObject("obj");
                    activity.fillUnitInfo(obj);

                } else {
                    ToastUtil.show(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {

        // A failed request only hides the loading indicator and shows no message.
        MyApp.hideLoading();
    }


}
