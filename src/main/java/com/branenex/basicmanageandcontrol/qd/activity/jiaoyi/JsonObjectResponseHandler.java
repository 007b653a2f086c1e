/*
 * Handles a reply for RegisterKaisuojyActivity. It hides the progress indicator, checks for an
 * expired session, then parses the JSON and passes its nested obj object to the activity's
 * fillDetail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JsonObjectResponseHandler extends AsyncHttpResponseHandler {
    final RegisterKaisuojyActivity activity;

    JsonObjectResponseHandler(RegisterKaisuojyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        // The body is decoded with the default charset. An empty body shows the connect-failure
        // toast and nothing else runs.
        String resultStr = new String(responseBody);
        if (resultStr.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // session expired: clear the saved login and go back to the login screen
            if (resultStr.indexOf("会话失效") >= 0) {
                // The match is a substring search on the raw body, so it fires whether or not the
                // body is valid JSON.
                ToastUtil.show("长时间未操作，请重新登陆！");
                // The stored password is blanked and savepass and autologin are set to "no" before
                // the login screen opens.
                MyApp.putPreference("password", "");
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                // Both shared clients in MyApp are replaced with new instances, so later requests
                // do not use the old ones.
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            try {
                JSONObject jObj = new JSONObject(resultStr);
                // Status 0 passes the nested obj object to fillDetail. If obj is missing or not an
                // object, JSONException leads to the parse-error toast instead.
                if (jObj.getInt("status") == 0) {
                    JSONObject jObj2 = jObj.getJSONObject("obj");
                    this.activity.fillDetail(jObj2);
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
        // Failure only hides the progress indicator, with no message and no fillDetail call.
        MyApp.hideProgress();
    }
}
