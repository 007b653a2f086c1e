/*
 * Handles the HTTP reply for a request made by RegisterLedActivity. A JSON status of 0 closes the
 * activity; any other status shows the server's msg in a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LedFinishResponseHandler extends AsyncHttpResponseHandler {

    final RegisterLedActivity activity;

    LedFinishResponseHandler(RegisterLedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The loading indicator is dismissed first, so it closes on every success path, including
        // empty or unparsable bodies.
        MyApp.dismissLoading();
        // The body is decoded with the platform default charset. An empty string is treated as a
        // failed server connection.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                activity.finish();
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            // A malformed body, or one lacking status or msg, ends here with only a parse-error
            // toast.
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
