/*
 * Handles a server reply for RegisterDdcActivity. It finishes the activity when status is 0 and
 * shows the server's msg otherwise. A transport failure calls MyApp.onRequestFailed instead of the
 * dismissLoading used on success.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DdcFinishResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDdcActivity activity;

    DdcFinishResponseHandler(RegisterDdcActivity activity) {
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
                    activity.type.equals("bg");
                    // On success no toast is shown; the page just closes.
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
        MyApp.onRequestFailed();
    }
}
