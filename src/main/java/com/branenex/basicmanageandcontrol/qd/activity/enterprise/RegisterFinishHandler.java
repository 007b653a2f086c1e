/*
 * Handles the reply to the final registration step. On status 0 it shows the server's msg and
 * calls loadCompanyDetail to reload the record. Any other status only shows msg, and a blank body
 * or bad JSON shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterJiayouzActivity activity;

    RegisterFinishHandler(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                // Both outcomes display msg, and only status 0 also triggers the reload.
                ToastUtil.showToast(json.getString("msg"));
                this.activity.loadCompanyDetail();
                return;
            }
            ToastUtil.showToast(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure only hides the loading indicator.
        MyApp.dismissLoading();
    }
}
