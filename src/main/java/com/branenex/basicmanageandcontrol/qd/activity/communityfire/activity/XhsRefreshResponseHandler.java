/*
 * Handles an XhsActivity reply that, on success, reloads the record instead of leaving the screen.
 * Loading is dismissed on success and on failure alike, and an empty body is reported as a
 * connection failure. The body is parsed as JSON with status and msg keys.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * On status 0 it shows the server's msg and calls loadDetail; other statuses only show msg.
 */
class XhsRefreshResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final XhsActivity activity;

    XhsRefreshResponseHandler(XhsActivity activity) {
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
                ToastUtil.show(json.getString("msg"));
                // loadDetail is called only on status 0, after the toast; any other status or a
                // parse error leaves the shown data as it was.
                this.activity.loadDetail();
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
        MyApp.dismissLoading();
    }
}
