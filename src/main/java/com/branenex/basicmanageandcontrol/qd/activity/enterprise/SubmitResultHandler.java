/*
 * Handles the submit response for the bound screen. Status 0 shows the server's msg and reloads
 * details through loadDetail, while any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求结果回调
 */
class SubmitResultHandler extends AsyncHttpResponseHandler {

    final RegisterYzcActivity activity;

    SubmitResultHandler(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Hidden first, so the indicator clears on every success path, the empty-body return
        // included.
        MyApp.hideLoading();

        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") == 0) {
                String msg = jsonObject.getString("msg");
                ToastUtil.show(msg);
                // The reload runs only on status 0 and comes after the toast is shown.
                activity.loadDetail();
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtil.show(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    /**
     * onFailure only hides the loading indicator and shows no message.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.hideLoading();
    }

}
