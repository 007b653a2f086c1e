/*
 * Handles the server reply to a RegisterWbwpActivity request. An empty body, or a JSON status
 * other than 0, shows a toast and keeps the screen open. Status 0 closes the activity without any
 * message. Network failures are handed to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessResponseHandler3 extends AsyncHttpResponseHandler {

    private final RegisterWbwpActivity activity;

    FinishOnSuccessResponseHandler3(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    // 请求成功回调
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // This call runs before any check, so it has already happened when the code takes an early
        // return or the parse-error path below.
        MyApp.dismissProgress();
        String response;
        response = new String(responseBody);//响应信息
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // getInt throws JSONException when status is missing or not a number, which sends
            // control to the catch below.
            if (obj.getInt("status") == 0) {
                activity.finish();
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    // 请求失败回调
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        MyApp.onRequestFailed();
    }
}
