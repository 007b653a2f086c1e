/*
 * Handles responses where success needs no action. Only a non-zero status shows the server msg. An
 * empty body shows a connection-failure toast, and malformed JSON shows a parse toast.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只在返回状态失败时提示信息的回调接口
 */
class ResultResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    ResultResponseHandler(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String getstr = new String(responseBody);
        if (!getstr.equals("")) {
            try {
                JSONObject jsresult = new JSONObject(getstr);
                int statusint = jsresult.getInt("status");
                // Status 0 is silent: {"status":0} shows nothing, while {"status":2,"msg":"x"}
                // toasts x.
                if (statusint != 0) {
                    String msg = jsresult.getString("msg");
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        } else {
            ToastUtil.showToast("连接服务器失败");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failure goes to MyApp.onRequestFailed rather than to the dismissProgress call
        // used on success.
        MyApp.onRequestFailed();
    }

    final PersonalCenterFragment fragment;
}
