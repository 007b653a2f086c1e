/*
 * Handles the save request's reply: it hides the loading indicator, parses the JSON body and shows
 * "msg" whatever the status. On status 0 it also calls YcmxxActivity.loadDetail() to fetch the
 * detail again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class YcmxxSaveHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final YcmxxActivity activity;

    YcmxxSaveHandler(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onSuccess(int rsCode, Header[] headers, byte[] rsByte) {
        MyApp.hideLoading();
        String rs = new String(rsByte);
        // An empty body gives a connection-failure toast and no reload.
        if (rs.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject in = new JSONObject(rs);
            if (in.getInt("status") == 0) {
                ToastUtil.show(in.getString("msg"));
                this.activity.loadDetail();
            } else {
                ToastUtil.show(in.getString("msg"));
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing "status" or "msg", ends here with a parse-error toast
            // and no reload.
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int rsCode, Header[] headers, byte[] rsByte, Throwable e) {
        // A failure only hides the indicator; no message is shown.
        MyApp.hideLoading();
    }
}
