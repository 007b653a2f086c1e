/*
 * Handles the reply to a SqxfzActivity request that changes the record. On status 0 it shows the
 * server's msg and calls activity.loadDetail() so the screen fetches the record again. On any
 * other status it only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作成功后提示并重新加载详情
 */
class SqxfzConfirmResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final SqxfzActivity activity;

    SqxfzConfirmResponseHandler(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissed first so the progress indicator closes on every success path, including the
        // empty-body and parse-error toasts; onFailure does only this and shows nothing.
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                String status = json.getInt("status") + "";
                if (status.equals("0")) {
                    ToastUtil.show(json.getString("msg"));
                    activity.loadDetail();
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
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
}
