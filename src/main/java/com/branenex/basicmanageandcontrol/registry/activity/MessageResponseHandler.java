/*
 * Handles a server reply by closing the shared progress dialog and showing the server's msg text
 * as a toast. The dialog is closed on both failure and success, before any parsing, so it never
 * stays open after a reply.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示服务器返回的消息
 */
class MessageResponseHandler extends AsyncHttpResponseHandler {
    final WsxxActivity activity;

    MessageResponseHandler(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        // A network failure only closes the dialog, with no message to the user.
        MyApp.dismissProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        // An empty body is reported as a connection failure and nothing is parsed.
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Either way the msg field is shown, whatever the status value.
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showToast(jsonObject.getString("msg"));
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }
}
