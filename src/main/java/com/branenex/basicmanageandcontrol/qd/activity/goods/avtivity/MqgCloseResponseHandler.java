/*
 * Handles the reply to a close request for an Mqg record. After hiding the progress dialog it
 * toasts the server's msg; on status 0 it also finishes the activity. An empty body or bad JSON
 * shows a fixed error toast. A failed request only hides the dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class MqgCloseResponseHandler extends AsyncHttpResponseHandler {
    final RegisterMqgActivity registerMqgActivity;

    MqgCloseResponseHandler(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The dialog is dismissed before parsing, so it closes on every success path.
        MyApp.dismissProgressDialog();
        String repStr = new String(responseBody);
        if (repStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(repStr);
                // A missing status or msg key throws JSONException and ends in the catch below.
                int status = json.getInt("status");
                if (status == 0) {
                    ToastUtil.showToast(json.getString("msg"));
                    // The activity closes only after the toast and only on status 0; any other
                    // status leaves it open.
                    registerMqgActivity.finish();
                } else
                    ToastUtil.showToast(json.getString("msg"));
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
