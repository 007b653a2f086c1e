/*
 * Handles the detail request's response. Status 0 passes the "obj" object to fillDetail, and any
 * other status shows the server's "msg". An empty body or unparsable JSON shows an error toast
 * instead. The progress dialog is dismissed on both success and failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXiuxianfuwuActivity activity;

    DetailResponseHandler2(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        // The body is decoded with the platform default charset.
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject resp = new JSONObject(result);
                if (resp.getInt("status") == 0) {
                    JSONObject obj = resp.getJSONObject("obj");
                    activity.fillDetail(obj);
                } else {
                    ToastUtil.show(resp.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failure only closes the progress dialog and shows no message.
        MyApp.dismissProgress();
    }
}
