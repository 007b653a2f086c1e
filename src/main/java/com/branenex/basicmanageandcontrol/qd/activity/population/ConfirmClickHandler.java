/*
 * Handles the server's reply to a confirmation request from the floating-population form. On
 * success it shows the server message and then triggers the form's submit button, so confirmation
 * leads straight into a normal submit. An empty body, a non-zero status or malformed JSON ends at
 * a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ConfirmClickHandler extends AsyncHttpResponseHandler {
    final RegisterFloatingPopulationActivity activity;

    ConfirmClickHandler(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Loading is hidden before any parsing, so the spinner closes on every success path,
        // including an empty body and bad JSON.
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        } else {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("status") == 0) {
                    ToastUtil.showToast(object.getString("msg"));
                    // performClick runs the submit button's own click listener as if the user had
                    // tapped it, so the submit logic is not repeated here.
                    this.activity.submitButton.performClick();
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

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
