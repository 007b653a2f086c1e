/*
 * Handles the first step of a registration for RegisterFeijiujinshujyActivity and hides the
 * progress indicator first. On a JSON reply with status 0, it stores the obj string in
 * activity.relationId and then calls submitRegister. If the raw body holds a fixed marker text, it
 * clears the stored login settings, installs fresh shared HTTP clients and opens LoginActivity.
 * Any other status shows the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadInfoResponseHandler extends AsyncHttpResponseHandler {
    final RegisterFeijiujinshujyActivity activity;

    LoadInfoResponseHandler(RegisterFeijiujinshujyActivity outerActivity) {
        super();
        activity = outerActivity;
    }

    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        if(response.equals("")) {
            ToastUtil.show("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");
            return;
        }
        // Session expired: clear the saved login, reset the HTTP state and return to the login screen
        if(response.indexOf("\u4F1A\u8BDD\u5931\u6548") >= 0) {
            ToastUtil.show("\u957F\u65F6\u95F4\u672A\u64CD\u4F5C\uFF0C\u8BF7\u91CD\u65B0\u767B\u9646\uFF01");
            MyApp.saveSetting("password", "");
            MyApp.saveSetting("savepass", "no");
            MyApp.saveSetting("autologin", "no");
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        // Parsing continues after the marker branch, because that branch does not return. A body
        // that is not JSON then reaches the catch below.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getInt("status") == 0) {
                // relationId is assigned first, so the field already holds the new value when
                // submitRegister runs.
                activity.relationId = jsonObject.getString("obj");
                activity.submitRegister();
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json\u89E3\u6790\u5F02\u5E38");
        }
    }

    /**
     * A failed request only hides the progress indicator, so submitRegister is never reached.
     */
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        MyApp.dismissProgress();
    }
}
