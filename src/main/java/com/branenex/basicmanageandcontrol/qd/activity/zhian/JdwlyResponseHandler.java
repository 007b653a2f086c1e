/*
 * Turns the server's reply into UI updates for the detail screen. On success, the body is decoded
 * as text and parsed as JSON. A status of 0 hands the "obj" object to the activity's
 * fillCompanyDetail; any other status shows the reply's "msg" as a toast. Both callbacks close the
 * shared progress dialog first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JdwlyResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    /**
     * The activity that receives the parsed detail object; it is fixed when the handler is built.
     */
    final DetailJdwlyActivity activity;

    JdwlyResponseHandler(DetailJdwlyActivity activity) {
        this.activity = activity;
    }

    // Called with the response body when the request succeeds
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        // Decoded with the platform default charset.
        String responseStr = new String(responseBody);

        // An empty body is reported as a failed server connection rather than parsed.
        if (responseStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(responseStr);
                // A missing or non-numeric status throws JSONException, as does a missing obj or
                // msg, and each ends in the parse-error toast.
                int status = jsonObject.getInt("status");
                if (status == 0) {

                    JSONObject objectJson = jsonObject.getJSONObject("obj");
                    activity.fillCompanyDetail(objectJson);
                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    // Called when the request fails
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Nothing is shown to the user on failure; closing the dialog is the only effect.
        MyApp.dismissProgressDialog();
    }
}
