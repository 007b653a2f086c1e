/*
 * Handles the response to a TrsyActivity request. It hides the progress indicator, parses the body
 * as JSON and shows the server's "msg". When "status" is 0, the activity also reloads its detail
 * through loadDetail instead of closing. Failures only hide the progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveResultHandler extends AsyncHttpResponseHandler {
    final TrsyActivity activity;

    SaveResultHandler(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showToast(jsonObject.getString("msg"));

                // loadDetail runs only on status 0. A JSONException, for instance from a missing
                // "msg", skips it and shows the parse-error toast instead.
                activity.loadDetail();
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.dismissProgress();
    }
}
