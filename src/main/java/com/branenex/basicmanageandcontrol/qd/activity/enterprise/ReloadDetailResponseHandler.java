/*
 * Handles a response whose success makes the activity reload its detail. Status 0 shows the server
 * message and calls loadCompanyDetail, and any other status only shows the message. An empty body
 * or a JSON error shows a toast, and progress is closed on both success and failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReloadDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXiuxianfuwuActivity activity;

    ReloadDetailResponseHandler(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.getInt("status") == 0) {
                    // On success the server's msg is shown before the reload starts, so the user
                    // sees the confirmation text.
                    ToastUtil.show(obj.getString("msg"));
                    activity.loadCompanyDetail();
                } else {
                    ToastUtil.show(obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failure only dismisses progress and does not call loadCompanyDetail.
        MyApp.dismissProgress();
    }
}
