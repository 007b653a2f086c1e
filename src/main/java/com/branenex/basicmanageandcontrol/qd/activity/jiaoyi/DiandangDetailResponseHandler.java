/*
 * Handles the HTTP response that loads an existing record for RegisterDiandangjyActivity. An empty
 * body shows a connection-failure toast. The session-expired marker resets the saved login and the
 * HTTP clients and opens LoginActivity. Otherwise, a JSON reply with status 0 passes its obj to
 * the activity's fillDetail. Both success and failure hide the progress indicator first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DiandangDetailResponseHandler extends AsyncHttpResponseHandler {
    final RegisterDiandangjyActivity activity;

    DiandangDetailResponseHandler(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        // The body is decoded with the platform's default charset.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        // session expired: clear saved login and go back to the login screen
        if (result.indexOf("会话失效") >= 0) {
            ToastUtil.show("长时间未操作，请重新登陆！");
            MyApp.putString("password", "");
            MyApp.putString("savepass", "no");
            MyApp.putString("autologin", "no");
            // New client instances replace the shared ones in MyApp, so later requests do not
            // reuse the old clients' state.
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                this.activity.fillDetail(json.getJSONObject("obj"));
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e1) {
            // A malformed body, or a missing status, obj or msg key, ends here with a generic
            // parse-error toast.
            e1.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.hideProgress();
    }
}
