/*
 * Handles a server reply for RegisterWeiBaojyActivity. An empty body shows a connection-failure
 * toast. A body containing the session-expired marker overwrites the stored login preferences,
 * replaces the shared HTTP clients and opens LoginActivity. A JSON status of 0 opens
 * JiaoyiListActivity with the activity's unique value and empty params, then finishes. Other
 * statuses show the server's msg, and unparseable JSON shows a parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterWeiBaojyActivity activity;

    SubmitResponseHandler2(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    /**
     * dismissLoading runs first, so the indicator closes on every reply that reaches here,
     * including the error branches.
     */
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);

        // An empty body is treated as a failed connection and stops before JSON parsing.
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        // session expired: clear saved login and go back to the login screen
        if (result.indexOf("会话失效") >= 0) {
            ToastUtil.showToast("长时间未操作，请重新登陆！");
            // The password is blanked and savepass and autologin are set to "no" in the stored
            // preferences.
            MyApp.putPreference("password", "");
            MyApp.putPreference("savepass", "no");
            MyApp.putPreference("autologin", "no");
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        try {
            JSONObject json = new JSONObject(result);
            // The intent built on success carries the same extras as the one
            // NextStepClickListener2 sends, so the list screen opens the same way from either
            // path.
            if (json.getInt("status") == 0) {
                Intent listIntent = new Intent();
                listIntent.setClass(this.activity.context, JiaoyiListActivity.class);
                listIntent.putExtra("list", this.activity.unique);
                listIntent.putExtra("param", new com.loopj.android.http.RequestParams());
                this.activity.startActivity(listIntent);
                this.activity.finish();
                return;
            }
            ToastUtil.showToast(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    /**
     * Transport failures go to MyApp.onRequestFailed, whereas DetailResponseHandler5 and
     * FinishResponseHandler2 only call dismissLoading.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
