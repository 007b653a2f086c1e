/*
 * Handles the reply to the detail request of RegisterGzdjdjxxActivity. It hides the progress
 * indicator and parses the JSON body. On status 0 it hands the "obj" object to showDetails; any
 * other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GzdjdjxxDetailResponseHandler extends AsyncHttpResponseHandler{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxDetailResponseHandler(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        // An empty body counts as a failed connection and is never parsed.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {

            try {
                JSONObject jsonObj = new JSONObject(result);
                int status = jsonObj.getInt("status");
                if (status == 0) {
                    // getJSONObject throws if obj is missing or is not an object, so showDetails
                    // is never called with null.
                    JSONObject registryObj = jsonObj.getJSONObject("obj");
                    activity.showDetails(registryObj);
                } else {
                    ToastUtil.show(jsonObj.getString("msg"));
                }
            } catch (JSONException e) {
                // Any JSON error only logs and toasts; the screen keeps whatever it already shows.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only hides the progress indicator.
        MyApp.dismissProgress();
    }

}
