/*
 * Handles the HTTP reply to a filling-station save made from DetaileJiayouzActivity. An empty body
 * is reported as a failed connection. A body holding the session-expiry marker sends the user to
 * login. On status 0, the company name from name_qiye is kept in the "name" pref,
 * MainActivity.debugFlag is set and the form closes, while other statuses show the server's "msg".
 * Transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for the filling-station save. onSuccess gets a success body and onFailure a failure.
 */
class JiayouzSubmitHandler extends AsyncHttpResponseHandler{
    /**
     * Activity whose views are read after success and which is finished on success or session
     * expiry.
     */
    final private DetaileJiayouzActivity activity;
    JiayouzSubmitHandler(DetaileJiayouzActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] retInfo) {
        MyApp.hideProgress();
        // The bytes are decoded with the platform default charset, and an empty body is reported
        // without any parsing.
        String response = new String(retInfo);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            // On session expiry, stored password and auto-login flags are cleared and both
            // HTTP clients are replaced before login opens. JSON parsing still runs afterwards.
            if(response.indexOf("会话失效") >= 0) {
                // The expiry check is a plain substring search, so it matches the marker anywhere
                // in the body, whether or not the body is valid JSON.
                ToastUtil.showToast("长时间未操作，请重新登陆！");
                MyApp.putPref("password", "");
                MyApp.putPref("savepass", "no");
                MyApp.putPref("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent it = new Intent();
                it.setClass(activity, LoginActivity.class);
                activity.startActivity(it);
                activity.finish();
            }
            try {
                JSONObject json = new JSONObject(response);
                // A missing "status" or "msg" key throws JSONException and ends in the parse-error
                // toast, as a non-JSON body does.
                if (json.getInt("status") == 0) {
                    // The name is read from the form's view before finish(), while the activity's
                    // views are still present.
                    MyApp.putPref("name", ((TextView) activity.findViewById(R.id.name_qiye)).getText().toString());
                    MainActivity.debugFlag = true;
                    activity.finish();
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Unlike KzdwLoadHandler, which only hides the progress indicator, failures here are
        // handed to MyApp.onRequestFailed.
        MyApp.onRequestFailed();
    }
}
