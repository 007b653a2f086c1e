/*
 * Handles a reply for a request made by RegisterLedActivity. Status 0 shows the server's msg and
 * then calls loadLedDetail to reload the record. Any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LedRefreshResponseHandler extends AsyncHttpResponseHandler {

    final RegisterLedActivity activity;

    LedRefreshResponseHandler(RegisterLedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The loading indicator is dismissed before the body is inspected, so it closes even when
        // the body is empty or malformed.
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // Both branches show msg, but only status 0 calls loadLedDetail. A reply without msg
            // throws here and skips the reload.
            if (json.getInt("status") == 0) {
                ToastUtil.show(json.getString("msg"));
                activity.loadLedDetail();
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only closes the loading indicator, with no toast and no reload.
        MyApp.dismissLoading();
    }
}
