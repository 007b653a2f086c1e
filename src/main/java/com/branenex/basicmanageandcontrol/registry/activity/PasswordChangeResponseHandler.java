/*
 * HTTP response handler for the password change. It hides the loading indicator; on a JSON reply
 * with status 0 it shows a fixed success toast and finishes RetrievePassActivity, and other
 * statuses show the server's msg.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeResponseHandler extends AsyncHttpResponseHandler {
    final RetrievePassActivity retrievePassActivity;

    PasswordChangeResponseHandler(RetrievePassActivity activity) {
        this.retrievePassActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        // An empty body is reported as a connection failure. Malformed JSON or missing keys are
        // caught below as a parse error, and the activity stays open in both cases.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showToast("修改成功");
                this.retrievePassActivity.finish();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Transport failures only hide the loading indicator and show no message.
        MyApp.dismissLoading();
    }
}
