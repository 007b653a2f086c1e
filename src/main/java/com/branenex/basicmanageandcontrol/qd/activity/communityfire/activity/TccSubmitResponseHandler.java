/*
 * Handles the save reply for TccActivity. A body that contains the session-expired text resets the
 * stored login and the shared HTTP clients, then opens LoginActivity. A status of 0 stores the
 * returned id for types other than "bg" before calling uploadAttachments.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TccSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    TccSubmitResponseHandler(TccActivity activity){
        this.activity=activity;
    }
    final TccActivity activity;
    /**
     * The progress dialog is dismissed before any early return.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // Decoded with the platform default charset, the body is checked first for emptiness, then
        // for the session text, and then parsed.
        String response = new String(responseBody);

        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }else{
            // session expired: clear saved login, reset the HTTP client and go back to login
            if(response.indexOf("会话失效")>=0){
                MyApp.saveConfig("password", "");
                MyApp.saveConfig("savepass", "no");
                MyApp.saveConfig("autologin", "no");
                // Fresh clients replace the shared ones, so the old session is not reused after
                // login.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                // Parsing below still runs on the same body after this redirect, since the branch
                // does not return.
                activity.finish();
            }
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // For "bg" the id already on the activity is kept. Otherwise, for example,
                // {"status":0,"obj":"42"} sets activity.id to "42" before uploadAttachments is
                // called.
                if(!activity.type.equals("bg")){
                    activity.id = jsonObject.getString("obj");
                }
                activity.uploadAttachments();
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        // Unlike the other handlers here, this one does not call dismissProgress directly; all
        // failure handling is left to MyApp.onRequestFailed.
        MyApp.onRequestFailed();
    }
}
