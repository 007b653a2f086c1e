/*
 * Handles the reply to a request that changes the record and then refreshes the form. On status 0
 * the server's msg is shown and RegisterJdwlyActivity.loadCompanyInfo is called to fetch the
 * record again. Every path dismisses the progress indicator first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 服务器回应
class RegisterJdwlyReloadResponseHandler extends AsyncHttpResponseHandler {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyReloadResponseHandler(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    /**
     * Status 0 shows msg and then calls loadCompanyInfo. Any other status only shows msg.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        MyApp.dismissProgress();
        // An empty body means the server returned nothing. It is reported as a connection failure,
        // and the form is not reloaded.
        String responseStr = new String(responseBody);
        if (responseStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(responseStr);
                if (json.getInt("status") == 0) {
                    // msg is read with getString, so a reply without msg throws before
                    // loadCompanyInfo runs and ends in the parse-error toast.
                    ToastUtil.showToast(json.getString("msg"));
                    registerActivity.loadCompanyInfo();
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
        // On failure the indicator is hidden with no toast and no reload.
        MyApp.dismissProgress();
    }
}
