/*
 * Handles a server reply that closes the registration screen when status is 0 and otherwise shows
 * the server's msg as a toast. Parsing follows the same empty-body and JSONException handling as
 * the other response handlers in this package.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishResponseHandler extends AsyncHttpResponseHandler {

    //主类
    final RegisterYuangongActivity activity;

    FinishResponseHandler(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // 解析接口json
        MyApp.dismissProgress();
        // An empty body is treated as a failed connection and is not parsed.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    // Only a zero status finishes the activity, and any other status leaves the
                    // form in place.
                    activity.finish();
                } else {
                    ToastUtil.show(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The screen stays open.
        MyApp.onRequestFailed();
    }
}
