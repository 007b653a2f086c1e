/*
 * Handles the first reply of the submit flow. On status 0 it stores the server's obj string in
 * relationId and then calls uploadImages, so the upload step always sees the new value. Status 1
 * and every other non-zero status just show the server's msg and stop.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJiudianTypeResponseHandler extends AsyncHttpResponseHandler {
    final RegisterJiudianActivity activity;

    RegisterJiudianTypeResponseHandler(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject mjson = new JSONObject(result);
                if (mjson.getInt("status") == 0) {
                    // activity.type must be non-null here, because equals is called on it.
                    if (!activity.type.equals("bg")) {
                        activity.relationId = mjson.getString("obj");
                    } else {
                        activity.relationId = mjson.getString("obj");
                    }
                    activity.uploadImages();
                } else if (mjson.getInt("status") == 1) {
                    ToastUtil.show(mjson.getString("msg"));
                } else {
                    ToastUtil.show(mjson.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure goes to MyApp.onRequestFailed, so uploadImages is never reached.
        MyApp.onRequestFailed();
    }
}
