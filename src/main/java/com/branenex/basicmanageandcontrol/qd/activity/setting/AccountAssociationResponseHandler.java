/*
 * Processes the JSON reply to an account request made by AccoutAssociationActivity. On status 0 it
 * saves the returned phone number and email to preferences and calls the activity's
 * loadContactInfo. A reply containing the session-expired marker first clears the saved login,
 * swaps in fresh HTTP clients and opens LoginActivity. Both callbacks dismiss the shared progress
 * indicator before anything else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AccountAssociationResponseHandler extends AsyncHttpResponseHandler {
    final AccoutAssociationActivity accountActivity;

    AccountAssociationResponseHandler(AccoutAssociationActivity accoutAssociationActivity) {
        this.accountActivity = accoutAssociationActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Intent intent;
        MyApp.dismissProgress();
        // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
        String response = new String(responseBody);
        // An empty body is reported as a failed connection and stops here, before any JSON
        // parsing.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        // Session expired: clear the saved login and go back to the login screen
        if (response.indexOf("会话失效") >= 0) {
            // Blanking password and setting savepass and autologin to no leaves no saved
            // credentials for the next login.
            MyApp.setPreference("password", "");
            MyApp.setPreference("savepass", "no");
            MyApp.setPreference("autologin", "no");
            // Fresh shared clients replace the ones used during the expired session.
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            intent = new Intent();
            intent.setClass(this.accountActivity, LoginActivity.class);
            this.accountActivity.startActivity(intent);
            this.accountActivity.finish();
        }
        // No return follows the redirect, so the same body still reaches this parse, and a
        // non-JSON body ends in the parse-error toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                JSONObject data = jsonObject.getJSONObject("obj");
                // getString throws JSONException if lxdh or email is missing from obj, and then
                // nothing is saved past that key and loadContactInfo is skipped.
                MyApp.setPreference("lxdh", data.getString("lxdh"));
                MyApp.setPreference("email", data.getString("email"));
                this.accountActivity.loadContactInfo();
                return;
            }
            ToastUtil.show(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
        // A failure without a body only dismisses the progress indicator. With a body, its raw
        // text is shown as a toast.
        if (responseBody != null) {
            ToastUtil.show(new String(responseBody));
        }
    }
}
