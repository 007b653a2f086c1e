/*
 * After an action on the floating-population record succeeds, shows the server's message and
 * reloads the record through loadRecord. A non-zero status only shows the message, and an empty or
 * malformed reply ends in an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshAfterSuccessHandler extends AsyncHttpResponseHandler {
    final RegisterFloatingPopulationActivity activity;

    RefreshAfterSuccessHandler(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // hideLoading runs before the body is examined, so the indicator closes on every success
        // path.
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
                    this.activity.loadRecord();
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
        // A failure only hides loading, with no toast and no reload, so the form keeps the data it
        // had.
        MyApp.hideLoading();
    }
}
