/*
 * Handles a response whose success makes the screen reload its data. It hides loading and parses
 * the JSON body. On status 0 it shows the server's "msg" and then calls loadCompanyDetail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXfzdzdActivity activity;

    RefreshResponseHandler(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        // An empty body is reported as a connection failure and is not parsed.
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("status") == 0) {
                    ToastUtil.showToast(object.getString("msg"));
                    // The reload runs only on status 0, so a rejected request leaves the shown
                    // detail as it was.
                    activity.loadCompanyDetail();
                } else {
                    // A non-zero status only shows the server's message.
                    ToastUtil.showToast(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only clears the loading indicator and shows no toast.
        MyApp.hideLoading();
    }
}
