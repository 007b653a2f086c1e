/*
 * Processes the save reply for SfdxActivity. After closing the progress indicator, it checks the
 * raw text for the session-expired marker and, if found, resets login state and opens
 * LoginActivity. It then still parses the body as JSON. Status 0 closes the activity, first
 * storing the returned obj as id unless type is bg, and any other status shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the save response, including the case when the session has expired.
 */
class SessionResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final SfdxActivity activity;
    SessionResponseHandler(SfdxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers,
                              byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {

            ToastUtil.show("连接服务器失败");
        } else {
            // The marker is searched for in the raw text, apart from JSON parsing, so it is found
            // whatever shape the reply has.
            if (result.indexOf("会话失效") >= 0) {
                // On an expired session the saved password and auto-login flags are cleared.
                // MyApp.httpClient and syncHttpClient are replaced with new instances before the
                // login screen opens.
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent i = new Intent();
                i.setClass(activity,
                        LoginActivity.class);
                activity.startActivity(i);
                activity.finish();
            }
            // Parsing runs even after the expired branch, and a body that is not JSON then ends in
            // the parse toast.
            try {
                JSONObject obj = new JSONObject(result);
                int status = obj.getInt("status");
                if (status == 0) {
                    // Unless type is bg, id is overwritten with obj; for example, a reply with
                    // status 0 and obj "42" sets id to "42". type must not be null.
                    if(!activity.type.equals("bg")){
                        activity.id = obj.getString("obj");
                    }
                    activity.finish();
                } else {
                    ToastUtil.show(obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers,
                               byte[] responseBody, Throwable error) {
        // Transport failures go to MyApp.onRequestFailed, not only a progress dismissal as in the
        // other handlers.
        MyApp.onRequestFailed();
    }

}
