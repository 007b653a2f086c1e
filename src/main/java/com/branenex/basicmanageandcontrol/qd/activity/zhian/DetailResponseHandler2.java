/*
 * Handles the response to the company detail request. It closes the loading indicator on success
 * and on failure. A success body is parsed as JSON: when status is 0, the "obj" object goes to
 * fillCompanyInfo; any other status shows the server's "msg"; a parse error shows a generic toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 加载企业详细信息的网络回调
 */
class DetailResponseHandler2 extends AsyncHttpResponseHandler {

    final DetaileJiayouzActivity activity;

    DetailResponseHandler2(DetaileJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        // The bytes are decoded with the platform default charset.
        String response = new String(responseBody);
        // An empty body is treated as a failed connection, not as JSON.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(response);
                int status = object.getInt("status");
                // Example: {"status":0,"obj":{...}} fills the form, while {"status":1,"msg":"x"}
                // only toasts "x". A missing status, obj or msg key throws a JSONException and
                // ends in the catch below.
                if (status == 0) {
                    JSONObject data = object.getJSONObject("obj");
                    activity.fillCompanyInfo(data);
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
        // A failure only hides the loading indicator; the user gets no message.
        MyApp.dismissLoading();
    }
}
