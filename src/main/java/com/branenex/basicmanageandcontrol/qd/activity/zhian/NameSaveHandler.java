/*
 * Handles the reply to a save request from DetaileTezhongActivity. After hiding the loading
 * indicator, it rejects an empty body and sends the user to login when the expired-session marker
 * appears. It then parses the JSON: status 0 stores the name shown in the name_qiye view under the
 * "name" preference, sets MainActivity.debugFlag and closes the activity; any other status shows
 * "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NameSaveHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final  DetaileTezhongActivity activity;
    NameSaveHandler(DetaileTezhongActivity activity){
        super();
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String ret = new String(responseBody);
        if (ret.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // The marker branch does not return, so on expiry the parsing below still runs after
            // login has been opened and this activity finished.
            if (ret.indexOf("会话失效") >= 0) {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.putPref("password", "");
                MyApp.putPref("savepass", "no");
                MyApp.putPref("autologin", "no");
                // Both shared HTTP clients are replaced, so the expired session is not reused.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            try {
                JSONObject jo = new JSONObject(ret);
                int status = jo.getInt("status");
                if (status == 0) {
                    // The name is read from the on-screen view when the reply arrives, not from
                    // the request, so edits made while the request was pending are what gets
                    // stored.
                    MyApp.putPref("name", ((TextView)activity.findViewById(R.id.name_qiye)).getText().toString());
                    // The flag is static on the registry MainActivity, so it stays set for later
                    // readers until other code changes it.
                    MainActivity.debugFlag = true;
                    // The activity finishes only after the preference is written, so the new name
                    // is already stored when the screen closes.
                    activity.finish();

                } else {
                    ToastUtil.show(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        // Failures are handed to MyApp.onRequestFailed, unlike the detail handler, which only
        // hides the loading indicator.
        MyApp.onRequestFailed();
    }


}
