/*
 * Handles the reply to a transaction save request. On status 0 the obj string is stored as the
 * activity's relationId and uploadPhotos is called, so photo upload here runs only after a
 * successful save and can use that id. Non-zero statuses show msg, an empty body gives a
 * connection toast, and a session-expired body resets login state and opens the login screen.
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
 * status=0 时保存 relationId 并上传照片；会话失效时返回登录界面
 */
class ExpiredSessionResponseHandler extends AsyncHttpResponseHandler {
    private final RegisterXiulijyActivity activity;

    ExpiredSessionResponseHandler(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissing the indicator before any check means it closes on every success path,
        // including the early empty-body toast.
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // On a session-expired reply, the saved password and auto-login are cleared, both HTTP
            // clients are replaced, and login opens. Parsing below still runs, so
            // a non-JSON reply also shows the parse toast.
            if (result.indexOf("会话失效") >= 0) {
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
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    // relationId has to be set before uploadPhotos runs. getString also accepts a
                    // numeric obj and returns it as text, while a missing obj throws and skips the
                    // upload.
                    activity.relationId = jsonObject.getString("obj");
                    activity.uploadPhotos();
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
        // HTTP failures skip parsing, so relationId stays unchanged and no photos are uploaded.
        MyApp.onRequestFailed();
    }
}
