/*
 * Handles the reply to saving a RegisterYinshuajyActivity record. A status 0 reply stores the
 * returned obj as relationId and then calls uploadPics, so pictures are sent only after the record
 * has been saved. A non-zero status shows msg, and an empty body or unparsable JSON shows an error
 * toast. A session-expired marker in the body sends the user back to login.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * 回调
 *
 */
class YinshuaResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterYinshuajyActivity activity;

    YinshuaResponseHandler(RegisterYinshuajyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The progress indicator closes before the body is examined, so it closes on every
        // successful HTTP reply.
        MyApp.dismissProgress();
        // new String(byte[]) decodes the body with the platform default charset.
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            // A body containing 会话失效 clears the saved password and turns off saved and auto login.
            // It then replaces httpClient and syncHttpClient so the old session is not reused, and
            // opens login.
            if(json.indexOf("会话失效") >= 0){
                ToastUtil.showToast("长时间未操作，请重新登陆！");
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
            org.json.JSONObject jsonobj;
            try {
                jsonobj = new org.json.JSONObject(json);
                int status = jsonobj.getInt("status");
                if (status == 0) {
                    // relationId is assigned before uploadPics is called, so anything uploadPics
                    // reads from it sees the new value. getString throws when obj is missing,
                    // which ends in the parse-error toast.
                    activity.relationId = jsonobj.getString("obj");
                    activity.uploadPics();
                } else {
                    String message = jsonobj.getString("msg");
                    ToastUtil.showToast(message);
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures go to MyApp.onRequestFailed; relationId is not touched and no upload
        // starts.
        MyApp.onRequestFailed();
    }
}
