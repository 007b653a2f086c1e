/*
 * Handles the detail reply for RegisterQczljyActivity. After hiding the progress dialog, it checks
 * the body for a fixed marker text. When the marker is present, it clears the saved login
 * settings, replaces both shared HTTP clients in MyApp and opens LoginActivity. It then still
 * parses the body as JSON. On status 0 it hands obj to fillForm; otherwise it shows msg, or a
 * fixed toast when parsing fails.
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

class QczljyDetailHandler extends AsyncHttpResponseHandler {
    final RegisterQczljyActivity activity;

    QczljyDetailHandler(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        // An empty body shows a fixed toast and skips both the marker check and parsing.
        if (response.equals(""))
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
        else {

            // indexOf >= 0 matches the marker anywhere in the raw text, not only inside a JSON
            // field.
            if (response.indexOf("\u4f1a\u8bdd\u5931\u6548") >= 0) {
                ToastUtil.show("\u957f\u65f6\u95f4\u672a\u64cd\u4f5c\uff0c\u8bf7\u91cd\u65b0\u767b\u9646\uff01");
                // The stored password is blanked and savepass and autologin are set to no before
                // the login screen opens.
                MyApp.saveSetting("password", "");
                MyApp.saveSetting("savepass", "no");
                MyApp.saveSetting("autologin", "no");
                // 会话失效，重置请求客户端
                MyApp.httpClient = new AsyncHttpClient();
                // The sync client is replaced too, so no later request from either client reuses
                // the old instance.
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                // The activity itself is the context here, where the other handlers use
                // activity.context.
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            // There is no return after the redirect, so parsing still runs; a non-JSON body then
            // reaches the catch and adds the parse toast.
            try {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.getInt("status") == 0) {
                    JSONObject obj = responseObject.getJSONObject("obj");
                    activity.fillForm(obj);
                } else {
                    ToastUtil.show(responseObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only hides the dialog.
        MyApp.dismissProgressDialog();
    }
}
