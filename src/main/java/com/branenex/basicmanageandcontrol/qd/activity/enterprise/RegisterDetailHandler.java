/*
 * Fills the form from the saved company record. After hiding the loading indicator it parses the
 * reply, and on status 0 it passes the nested "obj" object to fillFormFromJson; other statuses
 * show the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterDetailHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterJiayouzActivity activity;

    RegisterDetailHandler(RegisterJiayouzActivity registerJiayouzActivity) {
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
                // getJSONObject throws JSONException when "obj" is missing or is not an object, so
                // that case ends in the parse-error toast below.
                this.activity.fillFormFromJson(json.getJSONObject("obj"));
            } else {
                ToastUtil.showToast(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure only hides the loading indicator, and no message is shown.
        MyApp.dismissLoading();
    }
}
