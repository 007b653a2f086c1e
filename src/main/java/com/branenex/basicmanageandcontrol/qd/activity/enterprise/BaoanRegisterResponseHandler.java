/*
 * Handles the server's reply to a registration request sent from RegisterBaoanActivity. A
 * non-empty JSON body with status 0 leads to the activity's photo upload. Any other status, an
 * empty body or unparsable JSON ends in a toast. A failed request is printed and then handed to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the registration reply. On status 0, "obj" becomes currentTaskId before uploadPhotos
 * runs, so the upload sees the new id.
 */
class BaoanRegisterResponseHandler extends AsyncHttpResponseHandler {
    final RegisterBaoanActivity activity;

    BaoanRegisterResponseHandler(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        MyApp.hideProgress();
        // The body is decoded with the platform default charset. An empty body counts as a
        // connection failure and is never parsed.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject data = new JSONObject(result);
                // getInt throws JSONException when status is missing or not numeric, and the catch
                // below then shows the parse-error toast.
                if (data.getInt("status") == 0) {
                    // Either value of type stores obj the same way. If obj is missing, getString
                    // throws before uploadPhotos, so no upload starts.
                    if (!activity.type.equals("bg")) {
                        activity.currentTaskId = data.getString("obj");
                    } else {
                        activity.currentTaskId = data.getString("obj");
                    }
                    activity.uploadPhotos();

                } else if (data.getInt("status") == 1) {
                    // Any non-zero status only shows the server message. currentTaskId keeps its
                    // old value.
                    ToastUtil.showToast(data.getString("msg"));
                } else {
                    ToastUtil.showToast(data.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }
        MyApp.onRequestFailed();
    }
}
