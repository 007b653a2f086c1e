/*
 * Handles the server reply to a bind request made from MyAchievement. It hides the progress
 * indicator and treats an empty body as a connection failure. On JSON status 0, it toasts the
 * server message, stores the loginCode given to the constructor under preference rych, and sets
 * MainActivity.debugFlag. Any other status only toasts msg. A failed request is passed to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class BindResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final MyAchievement activity;
    /**
     * This value is saved under rych only when the server answers with status 0.
     */
    private final String loginCode;

    BindResponseHandler(MyAchievement activity, String loginCode) {
        this.activity = activity;
        this.loginCode = loginCode;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        MyApp.dismissProgress();
        String jsonStr = new String(responseBody);
        if ("".equals(jsonStr)) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // 获取返回状态值
            if (jsonObj.getInt("status") == 0) {
                ToastUtil.show(jsonObj.getString("msg"));
                MyApp.savePreference("rych", loginCode);
                MainActivity.debugFlag = true;
            } else {
                ToastUtil.show(jsonObj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON, or a missing status or msg key, only logs and toasts; nothing is
            // stored.
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }

}
