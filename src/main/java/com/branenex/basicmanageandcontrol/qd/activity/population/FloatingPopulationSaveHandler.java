/*
 * Handles the reply to saving the floating-population record and chains the photo upload after it.
 * For a new record, the id from the response's "obj" is stored in recordId before uploadPhotos
 * runs; in "bg" mode the existing recordId is reused. An empty body, a non-zero status, bad JSON
 * or a transport failure ends without an upload.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FloatingPopulationSaveHandler extends AsyncHttpResponseHandler {
    final RegisterFloatingPopulationActivity activity;

    FloatingPopulationSaveHandler(RegisterFloatingPopulationActivity activity) {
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
                if (object.getInt("status") == 0) {
                    // When operationFlag is "bg" the current recordId is kept; otherwise it is
                    // replaced by the obj value from the response.
                    if (!this.activity.operationFlag.equals("bg")) {
                        // getString turns a numeric "obj" into its string form. If "obj" is
                        // absent, getString throws: recordId stays unchanged, uploadPhotos is
                        // skipped, and the parse-error toast is shown.
                        this.activity.recordId = object.getString("obj");
                    }
                    // Runs after recordId is set, so uploadPhotos sees the id for a new record.
                    this.activity.uploadPhotos();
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
