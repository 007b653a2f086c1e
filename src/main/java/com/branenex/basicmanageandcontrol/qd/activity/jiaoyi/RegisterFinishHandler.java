/*
 * Handles the server reply to a request made from RegisterJinyinjyActivity. On an HTTP success it
 * hides the loading indicator and parses the body as JSON. A status of 0 closes the activity
 * without showing anything, and any other status shows the server's msg. An empty body or
 * unparsable JSON shows a toast instead. On an HTTP failure the loading indicator is hidden and no
 * message appears.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterFinishHandler extends AsyncHttpResponseHandler {
    final RegisterJinyinjyActivity activity;

    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            // A missing status or msg key, or a status that is not numeric, also throws
            // JSONException and ends up in the parse-error toast below.
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    activity.finish();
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

    RegisterFinishHandler(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }
}
