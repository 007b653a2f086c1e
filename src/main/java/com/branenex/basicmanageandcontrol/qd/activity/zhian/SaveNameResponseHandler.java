/*
 * Handles the response to saving the unit information entered in DetaileQtdwActivity. A network
 * failure is passed to MyApp.onRequestFailed. On success, the progress indicator is hidden and an
 * empty body shows a connection-failure toast. A JSON status of 0 stores the entered enterprise
 * name, sets MainActivity.debugFlag and closes the screen; any other status shows the server's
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

import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 保存单位信息请求回调
 */
class SaveNameResponseHandler extends AsyncHttpResponseHandler {
    final DetaileQtdwActivity qtdwActivity;

    SaveNameResponseHandler(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String strResult = new String(responseBody);
        if (strResult.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // On session expiry the stored password and login flags are cleared, MyApp.httpClient
            // and MyApp.syncHttpClient are replaced, and login opens. Parsing below still runs
            // afterwards.
            if (strResult.indexOf("会话失效") >= 0) {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.putPreference("password", "");
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                // New client instances are created, so requests made after logging in again do not
                // reuse the old instances' state.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(qtdwActivity, LoginActivity.class);
                qtdwActivity.startActivity(intent);
                qtdwActivity.finish();
            }
            try {
                JSONObject json = new JSONObject(strResult);
                if (json.getInt("status") == 0) {
                    // The name is read from the name_qiye view when the response arrives, so any
                    // edit made while the request was in flight is the value that gets saved as
                    // the "name" preference.
                    MyApp.putPreference("name",((TextView) qtdwActivity.findViewById(R.id.name_qiye)).getText().toString());
                    // This is a static flag on the registry MainActivity that is left set for that
                    // class to read; nothing shown here clears it.
                    MainActivity.debugFlag = true;
                    qtdwActivity.finish();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
}
