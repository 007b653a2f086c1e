/*
 * Handles a server reply for TbdActivity: a status of 0 shows the server message and closes the
 * screen, while any other status only shows the message and leaves the screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    FinishResponseHandler2(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;

    /**
     * The progress dialog is dismissed before any early return.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // Decoded with the platform default charset; an empty body counts as a connection failure.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.show(jsonObject.getString("msg"));
                // Only status 0 reaches finish. For example, {"status":1,"msg":"x"} toasts x and
                // the user stays on the form.
                activity.finish();
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }
    /**
     * onFailure only dismisses the progress dialog.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        MyApp.dismissProgress();
    }
}
