/*
 * Handles a server reply for RegisterDdcActivity. After hiding the loading indicator it parses the
 * body as JSON. When status is 0 it shows the server's msg and finishes the activity; any other
 * status shows msg and leaves the page open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DdcCloseResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDdcActivity activity;

    DdcCloseResponseHandler(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String result = new String(bytes);
        // An empty body is reported as a failed connection, and the page stays open.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(result);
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
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A transport failure only hides the loading indicator and leaves the page open.
        MyApp.dismissLoading();
    }
}
