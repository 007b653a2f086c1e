/*
 * Handles a server reply for the RegisterDogActivity it is built with, and hides the loading
 * indicator on success and on failure. The body is parsed as JSON, and status 0 shows the server's
 * msg and closes the activity. Any other status shows msg and keeps the screen open. An empty body
 * or malformed JSON shows a fixed error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DdcFinishResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDogActivity activity;

    DdcFinishResponseHandler2(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String msg = new String(responseBody);
        // An empty body is treated as a connection failure rather than parsed, since an empty
        // string is not valid JSON.
        if (msg.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(msg);
                if (object.getInt("status") == 0) {
                    ToastUtil.show(object.getString("msg"));
                    activity.finish();
                } else {
                    ToastUtil.show(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only hides the indicator and shows no toast.
        MyApp.hideLoading();
    }
}
