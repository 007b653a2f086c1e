/*
 * Handles the reply to a confirm request from RegisterGzdjdjxxActivity. It hides the progress
 * indicator, then parses the JSON body and shows the server's msg on both status branches. On
 * status 0 it also calls the activity's loadDetail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GzdjdjxxConfirmResponseHandler extends AsyncHttpResponseHandler{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxConfirmResponseHandler(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only hides the progress indicator, with no toast.
        MyApp.dismissProgress();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int status = jsonObj.getInt("status");
                if (status == 0) {
                    // msg is read on both branches, so a reply that lacks it ends in the JSON
                    // catch even when status is 0.
                    ToastUtil.show(jsonObj.getString("msg"));
                    // Runs only on status 0, after the toast has been queued.
                    activity.loadDetail();
                } else {
                    ToastUtil.show(jsonObj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
}
