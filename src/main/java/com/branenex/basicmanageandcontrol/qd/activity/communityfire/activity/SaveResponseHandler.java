/*
 * Handles the server reply to ZqmqjcryActivity's save request. On success it dismisses the
 * progress dialog and treats an empty body as a connection failure. If the body contains the
 * session-expired marker, it clears the saved login settings, replaces the shared HTTP clients and
 * opens LoginActivity. It then parses the body as JSON: status 0 finishes the activity, and any
 * other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final ZqmqjcryActivity activity;

    SaveResponseHandler(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        // new String(bytes) decodes with the platform default charset.
        String response = new String(bytes);
        if(response.equals("")){
            ToastUtil.showToast("连接服务器失败");
        }else{
            // 会话失效时清除登录信息并返回登录页
            if(response.indexOf("会话失效")>=0) {
                MyApp.saveSetting("password", "");
                MyApp.saveSetting("savepass", "no");
                MyApp.saveSetting("autologin", "no");
                // New instances replace both shared clients, so the old session is
                // not reused.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            // Parsing runs after the session-expired branch too; a body that is not JSON shows the
            // parse-error toast.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getInt("status")==0){
                    // Only when type is not "bg" is activity.id replaced by the server's obj
                    // value.
                    if(!activity.type.equals("bg")) {
                        activity.id = jsonObject.getString("obj");
                    }
                    activity.finish();
                }else{
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failures go to MyApp.onRequestFailed; this method does not dismiss the progress dialog
        // itself.
        MyApp.onRequestFailed();
    }
}
