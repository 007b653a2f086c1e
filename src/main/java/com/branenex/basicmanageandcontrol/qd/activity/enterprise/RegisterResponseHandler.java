/*
 * Handles the server reply to a registration request. It hides the loading indicator, and on
 * success it toasts the server message and reloads the company details.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler extends AsyncHttpResponseHandler {
    RegisterResponseHandler(final RegisterYaodianActivity activity) {
        super();
        this.activity = activity;
    }

    final RegisterYaodianActivity activity;

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissal comes first, so the indicator is cleared on every path below, including the
        // empty-reply and malformed-reply cases.
        MyApp.dismissLoading();
        String res = new String(responseBody);
        if (res.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(res);
                // Status 0 is the only code treated as success; any other value shows msg without
                // reloading. A reply that lacks status or msg raises JSONException and ends in the
                // parse-error toast.
                if (json.getInt("status") == 0) {
                    ToastUtil.showToast(json.getString("msg"));
                    activity.loadCompanyDetail();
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
        // A transport failure only hides the loading indicator; no message is shown.
        MyApp.dismissLoading();
    }
}
