/*
 * Handles a RegisterClxxActivity request reply by closing the activity on status 0 and otherwise
 * showing the server's msg. An empty body yields a connection-failure toast and unparseable JSON
 * the parse-error toast. On transport failure it calls MyApp.onRequestFailed rather than
 * MyApp.hideLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterClxxFinishResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterClxxActivity activity;

    RegisterClxxFinishResponseHandler(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // Status 0 finishes without a toast; msg is shown only for other statuses.
                activity.finish();
                return;
            }
            ToastUtil.show(jsonObject.getString("msg"));
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtil.show("json解析异常");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        MyApp.onRequestFailed();
    }
}
