/*
 * Handles the server reply to a request made from RegisterJinyinjyActivity. On an HTTP success it
 * hides the loading indicator and parses the body as JSON. A status of 0 shows the server's msg
 * and calls loadDetail so the screen refreshes in place; any other status only shows msg. An empty
 * body or unparsable JSON shows a toast. An HTTP failure only hides the loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterSuccessHandler extends AsyncHttpResponseHandler {
    final RegisterJinyinjyActivity activity;

    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                // Unlike RegisterFinishHandler, success keeps the activity open and reloads its
                // detail data rather than calling finish.
                if (json.getInt("status") == 0) {
                    ToastUtil.show(json.getString("msg"));
                    activity.loadDetail();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        MyApp.hideLoading();
    }

    RegisterSuccessHandler(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }
}
