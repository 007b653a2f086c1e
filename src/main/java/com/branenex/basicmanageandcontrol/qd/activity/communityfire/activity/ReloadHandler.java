/*
 * Handles a server reply for XfzdzdActivity whose success refreshes the screen. After hiding the
 * loader it parses the JSON body; status 0 shows msg and calls loadDetail() to fetch the record
 * again, and other statuses just show msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReloadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final XfzdzdActivity activity;

    ReloadHandler(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        JSONObject jobj;
        // An empty body is reported as a connection failure, and no reload happens.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                jobj = new JSONObject(response);
                if (jobj.getInt("status") == 0) {
                    ToastUtil.show(jobj.getString("msg"));
                    // loadDetail is reached only on status 0, so a failed operation leaves the
                    // shown detail as it was.
                    activity.loadDetail();
                } else {
                    ToastUtil.show(jobj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures only dismiss the loader, with no toast and no reload.
        MyApp.dismissLoading();
    }

}
