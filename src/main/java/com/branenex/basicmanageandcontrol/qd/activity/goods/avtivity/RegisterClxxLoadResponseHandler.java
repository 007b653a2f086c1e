/*
 * Takes the load reply and, on status 0, hands its obj object to
 * RegisterClxxActivity.fillFormFromJson; other statuses show the server's msg. An empty body shows
 * a connection-failure toast and invalid JSON the parse-error toast. Both callbacks hide the
 * loading indicator first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterClxxLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterClxxActivity activity;

    RegisterClxxLoadResponseHandler(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // getJSONObject throws when obj is absent or not an object, which skips
                // fillFormFromJson and ends in the parse-error toast.
                JSONObject info = jsonObject.getJSONObject("obj");
                activity.fillFormFromJson(info);
                return;
            }
            ToastUtil.show(jsonObject.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtil.show("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        MyApp.hideLoading();
    }
}
