/*
 * Handles the server reply to a low-flyer registration. After hiding the progress dialog it parses
 * the body as JSON and toasts the server's msg; on status 0 it also closes the activity. An empty
 * body or unparsable JSON shows a fixed error toast. A failed request only hides the dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LowFlyerRegisterResponseHandler extends AsyncHttpResponseHandler {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerRegisterResponseHandler(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The dialog is dismissed before any parsing, so it closes on every success path,
        // including the error toasts.
        MyApp.dismissProgressDialog();
        String repStr = new String(responseBody);
        // An empty body is treated as a connection failure instead of being parsed, since
        // JSONObject would reject it.
        if (repStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(repStr);
                int status = json.getInt("status");
                // A missing status or msg key throws JSONException and ends in the catch below.
                if (status == 0) {
                    ToastUtil.showToast(json.getString("msg"));
                    // Finishing only on status 0 keeps the form open when the server returns any
                    // other status.
                    registerLowFlyerActivity.finish();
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
