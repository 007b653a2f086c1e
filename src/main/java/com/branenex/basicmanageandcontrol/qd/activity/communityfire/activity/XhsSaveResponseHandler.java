/*
 * Processes the save reply for XhsActivity, checking first for an expired session and then for the
 * JSON status. On success it stores the returned record id in the shared id field, except in "bg"
 * mode, and then calls uploadImages so that call can see the id. Errors show msg or a parse toast,
 * and transport failures go to MyApp.onRequestFailed.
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
 * Handles the save response. On status 0 it records the returned id unless the type is "bg", then
 * calls uploadImages.
 */
class XhsSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final XhsActivity activity;

    XhsSaveResponseHandler(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        // Session expired: clear saved login state and go back to the login screen
        if (response.indexOf("会话失效") >= 0) {
            MyApp.putSetting("password", "");
            MyApp.putSetting("savepass", "no");
            MyApp.putSetting("autologin", "no");
            // Both shared HTTP clients are replaced with fresh instances before the login screen
            // opens.
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        // No return follows the login redirect, so parsing still runs; an expiry reply that is not
        // JSON ends in the parse error toast.
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                if (!this.activity.type.equals("bg")) {
                    this.activity.id = json.getString("obj");
                }
                this.activity.uploadImages();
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
        MyApp.onRequestFailed();
    }
}
