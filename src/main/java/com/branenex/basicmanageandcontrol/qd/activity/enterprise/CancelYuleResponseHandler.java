/*
 * Handles the server's reply to a cancel submission from CancelYuleActivity. onSuccess hides the
 * loading indicator and parses the body as JSON. When status is 0 it shows the server message,
 * marks the activity RESULT_OK and closes it; any other status only shows the message. onFailure
 * only hides the loading indicator, so a network error closes the loading dialog without any
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.app.Activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//提交成功后返回结果并关闭页面
class CancelYuleResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final CancelYuleActivity cancelYuleActivity;

    CancelYuleResponseHandler(CancelYuleActivity activity) {
        cancelYuleActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        // An empty body is treated as a connection failure and never reaches the JSON parser.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonResult = new JSONObject(result);
                if (jsonResult.getInt("status") == 0) {
                    ToastUtil.show(jsonResult.getString("msg"));
                    // It is set before finish() so the caller receives
                    // it.
                    cancelYuleActivity.setResult(Activity.RESULT_OK);
                    cancelYuleActivity.finish();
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
