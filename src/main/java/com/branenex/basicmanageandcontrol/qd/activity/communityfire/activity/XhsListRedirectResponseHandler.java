/*
 * Handles an XhsActivity reply that, on status 0, leaves the form. If type is anything but "bg",
 * it first opens XhsListActivity and then finishes; with "bg" it only finishes. Other statuses
 * show msg, and bad JSON shows a parse error toast. A transport failure goes to
 * MyApp.onRequestFailed rather than only dismissing loading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.XhsListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XhsListRedirectResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final XhsActivity activity;

    XhsListRedirectResponseHandler(XhsActivity activity) {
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
                // type must be non-null, since equals is called on it. For example, type "bg"
                // skips the list screen and just finishes.
                if (!this.activity.type.equals("bg")) {
                    Intent intent = new Intent(this.activity.context, XhsListActivity.class);
                    this.activity.startActivity(intent);
                }
                this.activity.finish();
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
        MyApp.onRequestFailed();
    }
}
