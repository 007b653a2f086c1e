/*
 * Handles the reply to a request that ends the low-flyer flow. After hiding the loader, an empty
 * body shows the connection-failure toast. Status 0 finishes the activity, and any other status
 * shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LowFlyerFinishResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterLowFlyerActivity activity;

    LowFlyerFinishResponseHandler(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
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
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // Unlike the register and next-step handlers, success here closes the screen
                // without showing msg.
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
        // On transport failure MyApp.onRequestFailed runs instead of dismissLoading.
        MyApp.onRequestFailed();
    }
}
