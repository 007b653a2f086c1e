/*
 * Handles the detail request's reply: after hiding the loading indicator it parses the JSON body.
 * On status 0 it hands the "obj" object to YcmxxActivity.loadAttachments; other statuses show
 * "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class YcmxxLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final YcmxxActivity activity;

    YcmxxLoadHandler(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onSuccess(int rsCode, Header[] headers, byte[] rsByte) {
        MyApp.hideLoading();
        String rs = new String(rsByte);
        // An empty body counts as a failed connection, and nothing is loaded.
        if (rs.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject in = new JSONObject(rs);
            if (in.getInt("status") == 0) {
                // getJSONObject throws if "obj" is absent or is not an object; the catch below
                // turns that into a parse-error toast.
                this.activity.loadAttachments(in.getJSONObject("obj"));
            } else {
                ToastUtil.show(in.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int rsCode, Header[] headers, byte[] rsByte, Throwable e) {
        // A network failure only hides the indicator and leaves the screen as it was.
        MyApp.hideLoading();
    }
}
