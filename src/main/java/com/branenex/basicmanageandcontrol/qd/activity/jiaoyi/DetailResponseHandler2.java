/*
 * Receives the detail reply for RegisterFeijiujinshujyActivity and hides the progress indicator.
 * On JSON status 0 it passes the obj object to activity.fillDetail so the screen can show it. It
 * also scans the raw body for a fixed marker text. When the marker is found, it wipes the stored
 * login settings, installs fresh shared HTTP clients and opens LoginActivity, and then parsing
 * continues.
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

class DetailResponseHandler2 extends AsyncHttpResponseHandler {
    final RegisterFeijiujinshujyActivity activity;

    DetailResponseHandler2(RegisterFeijiujinshujyActivity outerActivity) {
        super();
        activity = outerActivity;
    }

    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        // An empty body gets a fixed toast and returns at once, so no JSON parsing is attempted.
        if(response.equals("")) {
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            return;
        }
        // Session expired: clear the saved login, reset the HTTP state and return to the login screen
        if(response.indexOf("\u4f1a\u8bdd\u5931\u6548") >= 0) {
            ToastUtil.show("\u957f\u65f6\u95f4\u672a\u64cd\u4f5c\uff0c\u8bf7\u91cd\u65b0\u767b\u9646\uFF01");
            MyApp.saveSetting("password", "");
            MyApp.saveSetting("savepass", "no");
            MyApp.saveSetting("autologin", "no");
            // Both shared clients are replaced with new objects, so later requests from anywhere
            // in the app use the new instances rather than the old ones.
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        // This also runs after the marker branch, because that branch does not return. A body that
        // is not JSON then ends in the catch below.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getInt("status") == 0) {
                JSONObject detailObject = jsonObject.getJSONObject("obj");
                activity.fillDetail(detailObject);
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
     * A failed request only hides the progress indicator, so fillDetail is not called.
     */
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        MyApp.dismissProgress();
    }
}
