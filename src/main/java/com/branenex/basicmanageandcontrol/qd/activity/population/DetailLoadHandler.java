/*
 * Loads an existing record into the floating-population form. A successful reply carries the
 * record under "obj", which is handed to fillFormFromJson to fill the fields. An empty body, a
 * non-zero status or unparseable JSON shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailLoadHandler extends AsyncHttpResponseHandler {
    final RegisterFloatingPopulationActivity activity;

    DetailLoadHandler(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        } else {
            try {
                JSONObject object = new JSONObject(response);
                // Status 0 means success; any other value counts as a refusal, and its "msg" is
                // shown unchanged.
                if (object.getInt("status") == 0) {
                    // If "obj" is missing or is not an object, getJSONObject throws JSONException,
                    // and the handler ends at the parse-error toast without touching the form.
                    JSONObject jsonObject = object.getJSONObject("obj");
                    this.activity.fillFormFromJson(jsonObject);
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
        // On failure only the loading indicator closes; no toast is shown and fillFormFromJson is
        // not called.
        MyApp.hideLoading();
    }
}
