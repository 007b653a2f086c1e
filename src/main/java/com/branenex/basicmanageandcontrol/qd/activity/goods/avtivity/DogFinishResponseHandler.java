/*
 * Closes the activity when the reply carries status 0, without showing its msg. A non-zero status
 * shows msg and leaves the screen open. A transport failure goes to MyApp.onRequestFailed instead
 * of hideLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DogFinishResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDogActivity activity;

    DogFinishResponseHandler(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The indicator is hidden before parsing, so it goes away on every success path, including
        // the error toasts.
        MyApp.hideLoading();
        String msg = new String(responseBody);
        if (msg.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(msg);
                if (object.getInt("status") == 0) {
                    activity.finish();
                } else {
                    ToastUtil.show(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // hideLoading is not called directly here, so onRequestFailed is the only failure
        // handling.
        MyApp.onRequestFailed();
    }
}
