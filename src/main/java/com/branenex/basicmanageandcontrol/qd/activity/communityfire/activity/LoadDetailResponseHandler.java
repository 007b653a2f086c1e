/*
 * Handles the detail-load reply for TbdActivity: on status 0 it hands the nested obj object to
 * loadAttachments, and otherwise it shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    LoadDetailResponseHandler(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    /**
     * The progress dialog is dismissed first so every exit path hides it.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // The bytes are decoded with the platform default charset; an empty body shows a
        // connection-failure toast and stops.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // Success shows no toast. For example, {"status":0,"obj":{...}} passes that inner
                // object on, while a status 0 reply without obj throws and ends in the parse-error
                // toast.
                JSONObject obj = jsonObject.getJSONObject("obj");

                activity.loadAttachments(obj);
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }
    /**
     * onFailure only dismisses the progress dialog and shows no message.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        MyApp.dismissProgress();
    }
}
