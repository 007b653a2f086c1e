/*
 * Handles the reply to a submission from RegisterKpwActivity. On status 0 it shows the server
 * message and calls loadCompanyDetail to reload the record. Any other status shows the message and
 * leaves the form as it is. Every path hides the loading indicator first. Empty bodies and JSON
 * errors also show a toast; network failures do not.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 请求成功后提示并重新加载详情
class KpwSubmitResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterKpwActivity kpwActivity;

    KpwSubmitResponseHandler2(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonResult = new JSONObject(result);
                // A missing or non-integer status throws JSONException, which lands in the catch.
                if (jsonResult.getInt("status") == 0) {
                    ToastUtil.show(jsonResult.getString("msg"));
                    kpwActivity.loadCompanyDetail();
                } else {
                    ToastUtil.show(jsonResult.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
