/*
 * Closes the floating-population screen once the server accepts a request. Status 0 calls
 * finish(); a non-zero status shows the server's "msg" and leaves the user on the form. An empty
 * body or malformed JSON shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessHandler extends AsyncHttpResponseHandler {
    final RegisterFloatingPopulationActivity activity;

    FinishOnSuccessHandler(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Loading is hidden before parsing, so every success path, including the early returns,
        // clears the indicator.
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        } else {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("status") == 0) {
                    // No toast comes before finish, so the only sign of success is the screen
                    // closing.
                    this.activity.finish();
                    return;
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    /**
     * On a transport failure the activity stays open.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
