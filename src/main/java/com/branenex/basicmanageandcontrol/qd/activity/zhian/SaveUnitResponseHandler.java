/*
 * Handles the server reply after company details are saved from DetaileShipinActivity. Blank
 * replies are treated as a connection failure. A session-expiry marker resets login state and
 * sends the user to LoginActivity. Other replies are parsed as JSON with a status code. Transport
 * failures are passed to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveUnitResponseHandler extends AsyncHttpResponseHandler {
    final DetaileShipinActivity activity;

    SaveUnitResponseHandler(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        // The loading indicator is dismissed before the body is checked, so it closes on every
        // successful transport, even when the body is empty or invalid.
        MyApp.dismissLoading();

        String result = new String(response);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // A reply containing "会话失效" clears the saved password and turns off the save and
            // auto-login flags. It also replaces httpClient and syncHttpClient and opens
            // LoginActivity.
            if (result.indexOf("会话失效") >= 0) {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.setParam("password", "");
                MyApp.setParam("savepass", "no");
                MyApp.setParam("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            JSONObject obj = null;

            try {
                // A body that is not JSON, or that lacks "status" or "msg", ends in the JSON parse
                // error toast.
                obj = new JSONObject(result);
                if (obj.getInt("status") == 0) {
                    // On success, the company name shown in the name_qiye view is stored as the
                    // "name" parameter, and the registry MainActivity's static debugFlag is set
                    // before this screen closes.
                    MyApp.setParam("name", ((TextView) activity.findViewById(R.id.name_qiye)).getText().toString());
                    MainActivity.debugFlag = true;
                    activity.finish();
                } else {
                    // Any non-zero status keeps the screen open and shows the server's message, so
                    // the user can correct the form and submit again.
                    ToastUtil.show(obj.getString("msg"));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Unlike LoadDetailResponseHandler, a failed transport is passed to MyApp.onRequestFailed
        // rather than only dismissing the loading indicator.
        MyApp.onRequestFailed();
    }
}
