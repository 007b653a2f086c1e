/*
 * Handles a server reply for the pigeon activity. It hides the loading indicator and parses the
 * body as JSON with status and msg fields. On status 0 it shows the message and closes the
 * activity; any other status shows the message and keeps the activity open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 请求处理器 — 成功后提示并关闭 Activity */
class CloseResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterPigeonActivity activity;

    CloseResponseHandler(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    // 请求成功
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        MyApp.hideLoading();
        String responseBody = new String(body);
        // An empty body is reported as a connection failure and is not parsed.
        if (responseBody.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(responseBody);
                if (json.getInt("status") == 0) {
                    ToastUtil.showToast(json.getString("msg"));
                    this.activity.finish();
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                // A malformed body, or a missing status or msg key, ends here with a toast, and
                // the activity is not finished.
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    // 请求失败
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        // Failure only hides the loading indicator and shows the user no message.
        MyApp.hideLoading();
    }
}
