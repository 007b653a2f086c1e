/*
 * Handles the reply to a change on RegisterJdcxsActivity that must be followed by a reload. On
 * status 0 it toasts the server's msg and calls loadCompanyDetail so the screen shows the new
 * server state. Any other status only toasts msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshResponseHandler2 extends AsyncHttpResponseHandler {
    final RegisterJdcxsActivity activity;

    RefreshResponseHandler2(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        // An empty body is reported as a connection failure and is not parsed.
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject responseJson = new JSONObject(result);
                if (responseJson.getInt("status") == 0) {
                    // On success msg is shown too, so the server's confirmation text reaches the
                    // user before the reload.
                    ToastUtil.showToast(responseJson.getString("msg"));
                    activity.loadCompanyDetail();
                } else {
                    ToastUtil.showToast(responseJson.getString("msg"));
                }
            } catch (JSONException e) {
                // Also reached when status 0 comes without msg; the reload is then skipped.
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                               byte[] responseBody, Throwable error) {
        // A transport failure only hides the loading indicator and shows no message.
        MyApp.dismissLoading();
    }
}
