/*
 * Handles the detail reply for RegisterJdcxsActivity. It hides the loading indicator and parses
 * the body as JSON. On status 0 it hands the obj object to initDetail; on any other status it
 * toasts the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler4 extends AsyncHttpResponseHandler {
    final RegisterJdcxsActivity activity;

    DetailResponseHandler4(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        // new String(byte[]) decodes with the platform default charset.
        String result = new String(responseBody);
        // An empty body is reported as a connection failure and is not parsed.
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject responseJson = new JSONObject(result);
                if (responseJson.getInt("status") == 0) {
                    // getJSONObject throws if obj is missing or not an object. That is caught
                    // below, and initDetail is not called.
                    JSONObject companyObj = responseJson.getJSONObject("obj");
                    activity.initDetail(companyObj);
                } else {
                    ToastUtil.showToast(responseJson.getString("msg"));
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
        // A transport failure only hides the loading indicator and shows no message.
        // ObjSaveResponseHandler uses MyApp.onRequestFailed instead.
        MyApp.dismissLoading();
    }
}
