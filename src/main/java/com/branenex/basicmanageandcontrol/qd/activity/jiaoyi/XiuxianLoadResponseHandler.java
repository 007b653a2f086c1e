/*
 * Handles the HTTP reply that loads an existing record into RegisterXiuxianjyActivity. A reply
 * with status 0 passes its obj object to fillFormFromJson. A non-zero status shows the server's
 * msg, and an empty or unparsable body shows an error toast. The progress indicator is dismissed
 * on both success and failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * 加载信息的回调
 */
class XiuxianLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXiuxianjyActivity activity;

    XiuxianLoadResponseHandler(RegisterXiuxianjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissing first means the spinner closes even when the body is empty or parsing below
        // fails.
        MyApp.dismissProgress();
        // new String(byte[]) decodes the body with the platform default charset.
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            org.json.JSONObject jsonobj;
            try {
                jsonobj = new org.json.JSONObject(json);
                int status = jsonobj.getInt("status");
                if (status == 0) {
                    // getJSONObject throws when obj is missing or is not an object, which ends in
                    // the parse-error toast instead of filling the form.
                    org.json.JSONObject feijiujin_json = jsonobj.getJSONObject("obj");
                    activity.fillFormFromJson(feijiujin_json);
                } else {
                    String message = jsonobj.getString("msg");
                    ToastUtil.showToast(message);
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the progress indicator; no message is shown and the form
        // stays unchanged.
        MyApp.dismissProgress();
    }
}
