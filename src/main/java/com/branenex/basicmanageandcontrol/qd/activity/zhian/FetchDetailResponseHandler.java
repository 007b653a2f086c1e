/*
 * Handles the response to the detail request made for DetaileQtdwActivity. Both outcomes first
 * hide the shared progress indicator through MyApp. On success, the body is parsed as JSON. A
 * status of 0 hands the "obj" object to fillDetail, and any other status shows the server's "msg".
 * An empty body or unparseable JSON shows an error toast, while a network failure only hides the
 * progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 具体信息请求回调
 */
class FetchDetailResponseHandler extends AsyncHttpResponseHandler {
    final DetaileQtdwActivity qtdwActivity;

    FetchDetailResponseHandler(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // new String(byte[]) decodes the body with the platform default charset.
        String strResult = new String(responseBody);
        if (strResult.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(strResult);
                // If "status" or "obj" is missing, getInt or getJSONObject throws JSONException,
                // which lands in the catch below.
                if (json.getInt("status") == 0) {
                    JSONObject obj = json.getJSONObject("obj");
                    qtdwActivity.fillDetail(obj);
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
}
