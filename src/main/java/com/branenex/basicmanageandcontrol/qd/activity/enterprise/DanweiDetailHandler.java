/*
 * Handles the response that loads an existing unit record. It closes the progress dialog first,
 * then parses the body with org.json. When status is 0 it passes the "obj" object to
 * activity.fillForm; a non-zero status shows the server's msg. An empty body or any JSONException,
 * including a missing status, obj or msg key, ends in a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DanweiDetailHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxDanweiActivity activity;

    DanweiDetailHandler(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The dialog is dismissed before parsing, so every onSuccess outcome clears it.
        MyApp.dismissProgressDialog();
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            JSONObject j = null;
            try {
                j = new JSONObject(json);
                // getInt throws JSONException when status is absent or not numeric, and that case
                // reaches the catch block below.
                if (j.getInt("status") == 0) {
                    JSONObject obj = j.getJSONObject("obj");
                    activity.fillForm(obj);
                } else {
                    ToastUtil.showToast(j.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }

}
