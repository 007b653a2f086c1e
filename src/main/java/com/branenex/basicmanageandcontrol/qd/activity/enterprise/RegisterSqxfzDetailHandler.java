/*
 * Handles the HTTP response that loads an existing record into RegisterSqxfzActivity. On status 0
 * it hands the nested "obj" object to fillFormFromJson, and on any other status it shows the
 * server's "msg". The loading indicator is dismissed on both success and failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterSqxfzDetailHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzDetailHandler(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        // The body is decoded with the platform's default charset.
        String response = new String(responseBody);
        // An empty body is treated as a connection failure and is not parsed.
        if (response.equals("")) {
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // A missing "status", "obj" or "msg" key, or a body that is not JSON, throws
            // JSONException, which the catch below turns into a toast.
            if (obj.getInt("status") == 0) {
                this.activity.fillFormFromJson(obj.getJSONObject("obj"));
            } else {
                ToastUtil.show(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure the indicator is closed and nothing else happens, so the user sees no
        // message.
        MyApp.dismissLoading();
    }
}
