/*
 * Handles the company detail reply. Status 0 hands the obj object to fillCompanyDetail on the
 * activity. Any other status shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WeibaoDetailResponseHandler extends AsyncHttpResponseHandler {
    final RegisterWeibaoActivity activity;

    WeibaoDetailResponseHandler(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissed before parsing, so the dialog closes on every path through this method.
        MyApp.dismissProgressDialog();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                // getJSONObject throws if obj is missing or is not an object. That case ends in
                // the catch with the parse-error toast, and fillCompanyDetail is not called.
                JSONObject obj = json.getJSONObject("obj");
                activity.fillCompanyDetail(obj);
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only closes the dialog. No message is shown and the screen keeps its
        // current content.
        MyApp.dismissProgressDialog();
    }
}
