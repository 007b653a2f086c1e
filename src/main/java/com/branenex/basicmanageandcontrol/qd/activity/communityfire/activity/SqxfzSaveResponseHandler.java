/*
 * Handles the reply to SqxfzActivity's save request. On status 0 it records the returned record id
 * unless the type is "bg", then starts the image upload through activity.uploadImages(). On any
 * other status it shows the server's msg. A reply containing the session-expired text also resets
 * the login state and opens the login screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存详情
 */
class SqxfzSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final SqxfzActivity activity;

    SqxfzSaveResponseHandler(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // On a session-expired reply, the stored password and the save and auto-login flags
            // are cleared. MyApp.httpClient and MyApp.syncHttpClient get new instances, and the
            // user is sent to the login screen.
            if (result.indexOf("会话失效") >= 0) {
                MyApp.putPreference("password", "");
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            // Parsing still runs after the session-expired branch, so a JSON reply is also handled
            // by the status check below.
            try {
                JSONObject json = new JSONObject(result);
                String status = json.getInt("status") + "";
                if (status.equals("0")) {
                    // For type "bg" the existing activity.id is kept. For any other type the
                    // server's obj string replaces it before uploadImages runs.
                    if (!activity.type.equals("bg")) {
                        activity.id = json.getString("obj");
                    }
                    //保存成功后上传图片
                    activity.uploadImages();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure MyApp.onRequestFailed() is called instead of dismissProgress directly.
        MyApp.onRequestFailed();
    }
}
