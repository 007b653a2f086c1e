/*
 * Handles the server reply to a password change submitted from ResetPassActivity, and both
 * callbacks first dismiss the shared progress dialog. A reply containing the session marker resets
 * the saved login state and opens LoginActivity. The body is then still parsed as JSON, where
 * status 0 means success and any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ResetPassResponseHandler extends AsyncHttpResponseHandler {

    final ResetPassActivity activity;

    ResetPassResponseHandler(ResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header headers[], byte responseBody[]) {
        // Dismissing before any parsing closes the dialog on every path, including the empty-body
        // and JSON-error ones.
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");
        } else {
            // Session expired: clear saved login state and return to the login screen
            if (response.indexOf("\u4F1A\u8BDD\u5931\u6548") >= 0) {
                // Clearing the saved password and auto-login and replacing httpClient and
                // syncHttpClient makes the next login start fresh.
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("status") == 0) {
                    ToastUtil.showToast("\u4FEE\u6539\u6210\u529F");
                    Intent intent = new Intent();
                    // A resetMode of yzm only closes this screen. Any other value, including null
                    // because the comparison starts from the literal, finishes every activity in
                    // AppConfig.activityList and opens MainActivity.
                    if (!"yzm".equals(activity.resetMode)) {
                        intent.setClass(activity.context, MainActivity.class);
                        for (i = 0; i < AppConfig.activityList.size(); i++) {
                            AppConfig.activityList.get(i).finish();
                        }

                        activity.startActivity(intent);
                    }
                    activity.finish();
                } else {
                    // A non-zero status leaves the screen open so the user can correct the input
                    // and submit again.
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json\u89E3\u6790\u5F02\u5E38");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        // A transport failure shows no message; the user only sees the dialog close.
        MyApp.dismissProgressDialog();
    }
}
