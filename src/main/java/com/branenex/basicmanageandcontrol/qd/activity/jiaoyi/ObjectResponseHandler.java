/*
 * Handles a reply for RegisterKaisuojyActivity that yields an id. On status 0 the obj value is
 * stored in relationId and then submitImages is called, so that call always runs after relationId
 * is set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ObjectResponseHandler extends AsyncHttpResponseHandler {
    final RegisterKaisuojyActivity activity;

    ObjectResponseHandler(RegisterKaisuojyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        String resultStr = new String(responseBody);
        // Logs the whole raw body at info level under the tag xxxx.
        Log.i("xxxx", resultStr);
        // An empty body shows the connect-failure toast and skips both the session check and
        // parsing.
        if (resultStr.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // session expired: clear the saved login and go back to the login screen
            if (resultStr.indexOf("会话失效") >= 0) {
                // The session check is a substring search on the raw body, so it matches whether
                // or not the body is JSON.
                ToastUtil.show("长时间未操作，请重新登陆！");
                // The stored password is blanked and savepass and autologin are set to "no" before
                // the login screen opens.
                MyApp.putPreference("password", "");
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                // MyApp.httpClient and syncHttpClient get new instances before the login screen
                // opens.
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            try {
                JSONObject jObj = new JSONObject(resultStr);
                if (jObj.getInt("status") == 0) {
                    // getString returns obj as text. If obj is missing, the exception leads to the
                    // parse-error toast and submitImages is not called.
                    this.activity.relationId = jObj.getString("obj");
                    this.activity.submitImages();
                } else {
                    ToastUtil.show(jObj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure goes to MyApp.onRequestFailed, rather than only hiding progress as
        // JsonObjectResponseHandler does.
        MyApp.onRequestFailed();
    }
}
