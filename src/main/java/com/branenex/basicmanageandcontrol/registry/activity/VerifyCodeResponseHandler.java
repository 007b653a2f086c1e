/*
 * HTTP response handler for the verification-code request. On a JSON reply with status 0 it shows
 * a success toast, reveals phoneCodeView and starts countDownTimer2; other statuses show the
 * server's msg.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeResponseHandler extends AsyncHttpResponseHandler {
    final RetrievePassActivity retrievePassActivity;

    VerifyCodeResponseHandler(RetrievePassActivity activity) {
        this.retrievePassActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        // An empty body is reported as a connection failure; the code field's visibility is
        // unchanged and the timer is not started.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showSuccessToast("验证码已发送至您的手机号");
                // The code field appears together with the countdown.
                this.retrievePassActivity.phoneCodeView.setVisibility(View.VISIBLE);
                this.retrievePassActivity.countDownTimer2.start();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            // Malformed JSON, or a missing status or msg key, ends here with a parse-error toast,
            // again without starting the timer.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Transport failures only hide the loading indicator.
        MyApp.dismissLoading();
    }
}
