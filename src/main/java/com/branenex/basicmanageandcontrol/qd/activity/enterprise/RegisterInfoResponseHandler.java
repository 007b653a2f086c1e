/*
 * Handles the server reply that loads the company record into RegisterHlwyycsActivity. Every reply
 * first hides the loading indicator. With status 0, the "obj" object is handed to fillCompanyInfo.
 * Any other status shows the server's msg instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterInfoResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterHlwyycsActivity activity;

    RegisterInfoResponseHandler(RegisterHlwyycsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String jsonString = new String(responseBody);
        // An empty body is reported as a connection failure and is not parsed.
        if (jsonString.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject root = new JSONObject(jsonString);
            int status = root.getInt("status");
            if (status == 0) {
                JSONObject dataObj = root.getJSONObject("obj");
                this.activity.fillCompanyInfo(dataObj);
                return;
            }
            ToastUtil.showToast(root.getString("msg"));
        } catch (JSONException exception) {
            exception.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Transport failures only hide the indicator, so whatever the screen showed before stays.
        MyApp.dismissLoading();
    }
}
