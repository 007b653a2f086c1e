/*
 * Handles the HTTP response of a TrsyActivity request. On success it hides the progress indicator
 * and parses the body as JSON. When "status" is 0 it shows "msg" and finishes the activity; any
 * other status only shows "msg". Failures just hide the progress indicator and show no message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessHandler extends AsyncHttpResponseHandler {
    final TrsyActivity activity;

    FinishOnSuccessHandler(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String response = new String(bytes);
        // An empty body is treated as a connection failure and nothing is parsed.
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showToast(jsonObject.getString("msg"));
                this.activity.finish();
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            // A body that is not a JSON object, or one missing "status" or "msg", lands here, so
            // the activity stays open.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.dismissProgress();
    }
}
