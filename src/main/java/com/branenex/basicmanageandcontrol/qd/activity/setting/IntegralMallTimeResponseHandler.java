/*
 * Handles a JSON reply whose obj holds a time string. On status 0 it removes every '-', ':' and
 * space and passes what remains to IntegralMallActivity.loadGoodsList; otherwise the server's msg
 * is toasted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class IntegralMallTimeResponseHandler extends AsyncHttpResponseHandler {
    final IntegralMallActivity integralMallActivity;

    IntegralMallTimeResponseHandler(IntegralMallActivity integralMallActivity) {
        this.integralMallActivity = integralMallActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // The same stripping IntegralMallListResponseHandler applies to each activity's
                // begin and end times.
                this.integralMallActivity.loadGoodsList(jsonObject.getString("obj").replaceAll("-|:", "").replace(" ", ""));
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the progress indicator, so loadGoodsList is not called.
        MyApp.dismissProgress();
    }
}
