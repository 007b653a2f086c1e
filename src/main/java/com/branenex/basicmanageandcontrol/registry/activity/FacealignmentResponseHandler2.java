/*
 * Handles the server reply to a FacealignmentActivity request: it hides the loading indicator
 * first, then reports the outcome in a toast.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 服务器响应处理器
class FacealignmentResponseHandler2 extends AsyncHttpResponseHandler {
    final FacealignmentActivity activity;

    FacealignmentResponseHandler2(FacealignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Loading is hidden on success and on failure alike, so the indicator does not stay up
        // after a reply.
        MyApp.hideLoading();
        String content = new String(responseBody);
        if (content.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(content);
            // Status 0 and every other status both show the server's msg. Only a body that cannot
            // be parsed gets the fixed JSON error text.
            if (obj.getInt("status") == 0) {
                ToastUtil.showToast(obj.getString("msg"));
                return;
            }
            ToastUtil.showToast(obj.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure only hides the loading indicator and shows no message.
        MyApp.hideLoading();
    }
}
