/*
 * Handles a server reply for RegisterXfsActivity. The loading indicator is dismissed and the body
 * is parsed as JSON. A status of 0 closes the activity, while any other status shows the server's
 * msg. An empty body or unparsable JSON only shows a toast and leaves the activity open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessResponseHandler4 extends AsyncHttpResponseHandler {
    final RegisterXfsActivity activity;

    FinishOnSuccessResponseHandler4(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                // A missing or non-numeric status, or a missing msg on the error path, throws
                // JSONException. That exception is caught below just like malformed JSON.
                if (status == 0) {
                    activity.finish();
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    /**
     * The activity stays open.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
