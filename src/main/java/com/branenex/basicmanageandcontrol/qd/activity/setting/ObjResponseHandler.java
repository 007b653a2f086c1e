/*
 * Handles the reply to a time request for the mall list. On status 0 it normalizes the time into
 * activity.currentTime and only then starts loading page 1, so the first page request follows a
 * successful time reply. An empty body, a server error or bad JSON shows a toast and loads
 * nothing. A failed request only hides the loading dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a time value from the response into activity.currentTime, then loads the first page.
 */
class ObjResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final IntegralMallListActivity activity;

    ObjResponseHandler(IntegralMallListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                if (status == 0) {
                    String obj = json.getString("obj");
                    // Hyphens and colons are removed first and spaces after, so text in the form
                    // yyyy-MM-dd HH:mm:ss becomes yyyyMMddHHmmss.
                    String stripped = obj.replaceAll("-|:", "");
                    activity.currentTime = stripped.replace(" ", "");
                    activity.loadPage(1, activity.pageSize);
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }

        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
