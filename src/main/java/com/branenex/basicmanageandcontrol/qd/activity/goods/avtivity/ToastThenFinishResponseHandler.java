/*
 * Handles a reply that can end the register screen. After hiding loading, it reads "status" and
 * "msg". Status 0 shows msg and finishes RegisterXfsActivity, while any other status shows msg and
 * keeps the screen open. An empty body or a JSON error shows a fixed error toast. A network
 * failure only dismisses loading, with no toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ToastThenFinishResponseHandler extends AsyncHttpResponseHandler {
    final RegisterXfsActivity activity;

    ToastThenFinishResponseHandler(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                // msg is read before the status check. A reply without "msg" therefore throws a
                // JSONException and ends in the error toast, even when status is 0, and the screen
                // is not finished.
                String msg = json.getString("msg");
                if (status == 0) {
                    ToastUtil.showToast(msg);
                    activity.finish();
                } else {
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
