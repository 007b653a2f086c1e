/*
 * Handles the server reply that loads company details into DetaileShipinActivity. The loading
 * indicator is dismissed first in both callbacks.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailResponseHandler extends AsyncHttpResponseHandler {
    final DetaileShipinActivity activity;

    LoadDetailResponseHandler(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        MyApp.dismissLoading();

        String result = new String(response);
        // An empty body is treated as a connection failure ("连接服务器失败").
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            JSONObject obj = null;
            try {
                obj = new JSONObject(result);
                // Status 0 passes the nested "obj" object to fillCompanyInfo. Any other status
                // shows the server's "msg" text.
                if (obj.getInt("status") == 0) {
                    JSONObject company = obj.getJSONObject("obj");
                    activity.fillCompanyInfo(company);
                } else {
                    ToastUtil.show(obj.getString("msg"));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // On transport failure only the loading indicator is cleared, and no message is shown.
        MyApp.dismissLoading();
    }
}
