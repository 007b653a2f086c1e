/*
 * Handles the detail load response for the bound screen by parsing the JSON body. On status 0 it
 * passes the obj object to fillData, and on any other status it shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据加载回调
 */
class InfoLoadHandler extends AsyncHttpResponseHandler {

    final RegisterYzcActivity activity;

    InfoLoadHandler(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // The indicator is hidden first, so it is cleared on every success path, the empty-body
        // return included.
        MyApp.hideLoading();
        String result = new String(bytes);
        // An empty body is reported as a failure to connect to the server.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") == 0) {
                JSONObject info = jsonObject.getJSONObject("obj");
                RegisterYzcActivity.fillData(activity, info);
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
