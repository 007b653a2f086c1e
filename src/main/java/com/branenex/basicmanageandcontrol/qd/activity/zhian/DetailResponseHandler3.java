/*
 * Handles the unit-detail reply for DetaileYulecsActivity. With status 0 it hands the JSON "obj"
 * object to fillUnitDetail. With any other status it toasts the server's "msg", and a parse error
 * gets a fixed toast. There is no session-expired branch here, and a network failure only
 * dismisses the progress dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler3 extends AsyncHttpResponseHandler {
    final DetaileYulecsActivity activity;

    DetailResponseHandler3(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                // getJSONObject throws if "obj" is missing or is not an object, so fillUnitDetail
                // is only called with a parsed JSONObject.
                JSONObject obj = json.getJSONObject("obj");
                DetailResponseHandler3.this.activity.fillUnitDetail(obj);
                return;
            }
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }
}
