/*
 * Handles the server reply to a unit detail request for DetaileweixianActivity. Both outcomes
 * first close the shared progress dialog. On success the body is parsed as JSON: status 0 hands
 * the "obj" member to fillCompanyInfo, and any other status shows "msg" as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailWeixianResponseHandler extends AsyncHttpResponseHandler {
    final DetaileweixianActivity activity;

    DetailWeixianResponseHandler(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode,
                  org.apache.http.Header[] headers, byte[] body) {
        MyApp.dismissProgressDialog();
        // new String(body) decodes with the platform default charset. An empty body is reported as
        // a connection failure and is not parsed.
        String response = new String(body);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            JSONObject json;
            try {
                // 获取status，0代表有返回结果
                json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    JSONObject mJson = json.getJSONObject("obj");
                    activity.fillCompanyInfo(mJson);
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode,
                  Header[] headers, byte[] responseBody,
                  Throwable error) {
        // A failed request only closes the dialog and shows no message.
        MyApp.dismissProgressDialog();
    }
}
