/*
 * Handles a server reply for the registration screen. Status 0 toasts msg and calls loadDetail, so
 * the detail is fetched again; any other status only toasts msg. A network failure just hides the
 * progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReloadResponseHandler3 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxClubActivity activity;

    ReloadResponseHandler3(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String body = new String(responseBody);
        // An empty body counts as a failed connection and skips parsing.
        if (body.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("status") == 0) {
                ToastUtil.show(json.getString("msg"));
                this.activity.loadDetail();
                // Returning here skips the second toast, so msg is shown once.
                return;
            }
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
}
