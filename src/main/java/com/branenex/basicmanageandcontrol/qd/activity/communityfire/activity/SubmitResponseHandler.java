/*
 * Handles the reply to a submit from TbdActivity: status 0 shows the server message and then
 * refreshes through loadXfs, and any other status only shows the message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    SubmitResponseHandler(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    /**
     * The progress dialog is dismissed before any early return.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // Decoded with the platform default charset. The empty check runs before parsing, so a
        // blank body gets its own toast.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // For example, {"status":0,"msg":"ok"} toasts ok and calls loadXfs, while
            // {"status":2,"msg":"no"} toasts no and reloads nothing.
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.show(jsonObject.getString("msg"));
                activity.loadXfs();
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
