/*
 * Handles the reply to XhsActivity's detail request. The loading indicator is dismissed first in
 * both onSuccess and onFailure, so it does not stay up after a reply or error. An empty body is
 * reported as a connection failure. The body is then parsed with org.json, reading the status, obj
 * and msg keys.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one record. Status 0 passes the obj object to fillDetail; any other status shows msg.
 */
class XhsDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final XhsActivity activity;

    XhsDetailResponseHandler(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                this.activity.fillDetail(json.getJSONObject("obj"));
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A non-JSON body, or a missing status, obj or msg key, also lands here, because
            // getInt, getJSONObject and getString throw JSONException.
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
