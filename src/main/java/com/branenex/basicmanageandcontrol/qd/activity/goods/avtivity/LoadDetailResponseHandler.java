/*
 * Handles the reply to a detail request for RegisterXfsActivity. It hides the loading indicator,
 * parses the body as JSON, and on status 0 passes the "obj" object to fillForm to fill the form.
 * Any other status shows the server's "msg" as a toast. An empty body, or a JSONException from
 * parsing or from a missing key, shows a fixed error toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailResponseHandler extends AsyncHttpResponseHandler {
    final RegisterXfsActivity activity;

    LoadDetailResponseHandler(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Loading is dismissed before any branch, so the indicator closes on every success path,
        // including the error toasts.
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                if (status == 0) {
                    JSONObject obj = json.getJSONObject("obj");
                    activity.fillForm(obj);
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {
        // A failed request only dismisses loading; the form stays unfilled and no toast is shown.
        MyApp.dismissLoading();
    }
}
