/*
 * Handles the reply to a next-step request. After hiding the loader, status 0 shows msg and calls
 * loadDetail to fetch the record again. Other statuses only show msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LowFlyerNextStepResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterLowFlyerActivity activity;

    LowFlyerNextStepResponseHandler(RegisterLowFlyerActivity registerLowFlyerActivity) {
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
                ToastUtil.showToast(jsonObject.getString("msg"));
                // The toast is shown before loadDetail starts, so msg appears whether or not the
                // reload succeeds.
                this.activity.loadDetail();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            // A body that is not JSON, or lacks status or msg, ends here with the parse-error
            // toast.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
