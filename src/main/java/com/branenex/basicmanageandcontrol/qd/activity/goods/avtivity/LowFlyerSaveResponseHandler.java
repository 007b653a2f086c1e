/*
 * Handles the save reply and then starts the image upload. After hiding the loader, status 0 leads
 * to uploadImages, and any other status shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LowFlyerSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterLowFlyerActivity activity;

    LowFlyerSaveResponseHandler(RegisterLowFlyerActivity registerLowFlyerActivity) {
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
                // When type is "bg" the activity's existing id is kept. For any other type, the
                // server's obj string becomes the new id before uploadImages runs.
                if (!this.activity.type.equals("bg")) {
                    this.activity.id = jsonObject.getString("obj");
                }
                this.activity.uploadImages();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            // A non-JSON body, or a missing status, obj or msg, stops the flow here, and
            // uploadImages is not called.
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
