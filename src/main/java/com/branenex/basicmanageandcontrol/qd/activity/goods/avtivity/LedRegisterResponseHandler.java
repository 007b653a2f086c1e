/*
 * Handles the server's reply to the LED registration request. It hides the loading indicator and
 * parses the body as JSON. On status 0 it shows the returned msg and closes the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LedRegisterResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterLedActivity activity;

    LedRegisterResponseHandler(RegisterLedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        // An empty body gets the connection-failure toast and is never parsed.
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 0 is success. Any other status keeps the activity open and only shows msg.
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showToast(jsonObject.getString("msg"));
                this.activity.finish();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On transport failure only the loading indicator is hidden, and no toast is shown.
        MyApp.dismissLoading();
    }
}
