/*
 * Handles a server reply for XfzdzdActivity. An empty body is reported as a connection failure. A
 * body containing the session-expired text triggers logout and a jump to LoginActivity. The body
 * is then parsed as JSON: on status 0 the returned obj becomes the activity's id unless type is
 * "bg", and uploadImages() runs, so images follow the record. Other statuses show the server's
 * msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoginCheckHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final XfzdzdActivity activity;

    LoginCheckHandler(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The loader is hidden first, so it closes whichever branch follows.
        MyApp.dismissLoading();
        String response = new String(responseBody);
        JSONObject jobj;
        // 用户会话失效处理
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // A body containing "会话失效" clears the saved password and login flags, replaces
            // MyApp.httpClient and MyApp.syncHttpClient with new instances, and opens LoginActivity.
            int chck = response.indexOf("会话失效");
            // indexOf returns -1 when the text is absent, so any match position, including 0,
            // counts as an expired session.
            if (chck >= 0) {
                // 清除登录信息
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                // 跳转登录页面
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();

            }
            try {
                jobj = new JSONObject(response);
                if (jobj.getInt("status") == 0) {
                    // In "bg" mode the activity keeps its existing id; otherwise the server-issued
                    // obj string is stored before uploadImages() runs.
                    if (!activity.type.equals("bg")) {
                        activity.id = jobj.getString("obj");
                    }
                    activity.uploadImages();
                } else {
                    // A non-zero status stops the flow here, and no images are uploaded.
                    ToastUtil.show(jobj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures go to MyApp.onRequestFailed() instead of only hiding the loader.
        MyApp.onRequestFailed();
    }

}
