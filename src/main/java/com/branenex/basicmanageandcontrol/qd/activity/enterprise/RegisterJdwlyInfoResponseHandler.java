/*
 * Handles the reply to the request that loads an existing record into the registration form. The
 * reply's JSON is parsed on success, and the obj payload is handed to
 * RegisterJdwlyActivity.fillCompanyInfo. The progress indicator is dismissed on both success and
 * failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 服务器回应
class RegisterJdwlyInfoResponseHandler extends AsyncHttpResponseHandler {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyInfoResponseHandler(RegisterJdwlyActivity activity) {
        this.registerActivity = activity;
    }


    /**
     * Loads existing details. On status 0, obj is passed to fillCompanyInfo; any other status shows msg.
     * An empty body toasts a connection failure.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        MyApp.dismissProgress();
        // The body is decoded with the platform default charset. A zero-length body is treated as
        // a connection failure rather than being parsed.
        String responseStr = new String(responseBody);
        if (responseStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(responseStr);
                if (json.getInt("status") == 0) {
                    // getJSONObject throws when obj is missing or is not an object. That exception
                    // is caught below and shows the parse-error toast, so fillCompanyInfo is not
                    // called.
                    JSONObject obj = json.getJSONObject("obj");
                    registerActivity.fillCompanyInfo(obj);
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] errorResponse, Throwable error) {
        // A transport failure only hides the progress indicator and shows no message, unlike the
        // submit handler, which calls MyApp.onRequestFailed.
        MyApp.dismissProgress();
    }

}
