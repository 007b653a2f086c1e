/*
 * Handles the reply when a Kzdw record is loaded. It hides the progress indicator, reports an
 * empty body as a failed connection, and on status 0 passes "obj" to activity.fillInfo; any other
 * status shows the server's "msg". Unlike the submit handlers, there is no session-expiry check,
 * and on failure it only hides the progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class KzdwLoadHandler extends AsyncHttpResponseHandler {
    final private DetaileKzdwActivity activity;
    KzdwLoadHandler(DetaileKzdwActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] retInfo) {
        MyApp.hideProgress();
        // Decoded with the platform default charset; the body is parsed only when it is non-empty.
        String response = new String(retInfo);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                // Status 0 passes "obj" to fillInfo. A missing "obj" throws JSONException
                // and shows the parse-error toast.
                if (json.getInt("status") == 0) {
                    JSONObject obj = json.getJSONObject("obj");
                    activity.fillInfo(obj);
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
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // No toast is shown on failure, so the form stays as it was with nothing filled in.
        MyApp.hideProgress();
    }
}
