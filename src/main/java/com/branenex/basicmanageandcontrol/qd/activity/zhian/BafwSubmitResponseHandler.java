/*
 * Handles the server reply to a form submit from DetaileBafwActivity. It hides the progress
 * indicator first, then reacts to an empty body, a session-expired reply, or a JSON result. A JSON
 * status of 0 saves the company name field into the "name" preference, sets MainActivity.debugFlag
 * and closes the form. Any other status shows the server's msg. A failed request is handed to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交请求的响应处理
 */
class BafwSubmitResponseHandler extends AsyncHttpResponseHandler {

    final DetaileBafwActivity activity;

    BafwSubmitResponseHandler(DetaileBafwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        // Hidden before anything else, so no branch below leaves the progress indicator showing.
        MyApp.hideProgress();
        // The bytes are decoded with the platform's default charset.
        String resultstr = new String(response);
        if (resultstr.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // A session-expired reply clears the saved password and auto-login. It also replaces
            // both HTTP clients so the old session is dropped, then opens the login
            // screen.
            if (resultstr.indexOf("会话失效") >= 0) {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();

            }
            JSONObject json = null;

            try {
                json = new JSONObject(resultstr);

                // A status of 0 means success. The company name is read from the form's name_qiye
                // view before finish, while the activity's views still exist.
                if (json.getInt("status") == 0) {

                    MyApp.savePreference("name", ((TextView) activity.findViewById(R.id.name_qiye)).getText().toString());
                    MainActivity.debugFlag = true;
                    activity.finish();
                } else {
                    // Any other status shows the server's own msg. A reply that is not JSON, or
                    // that lacks these keys, goes to the catch.
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {

                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Network and HTTP failures get no local handling; MyApp.onRequestFailed deals with them.
        MyApp.onRequestFailed();
    }
}
