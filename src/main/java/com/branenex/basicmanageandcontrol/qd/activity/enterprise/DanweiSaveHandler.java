/*
 * Handles the save response for the unit form. After closing the progress dialog, it parses the
 * body. On status 0 it stores the returned "obj" string in activity.relationId and calls
 * activity.uploadImages. Other statuses show the server's msg, an empty body or a JSON error shows
 * a toast, and a network failure calls MyApp.onRequestFailed. relationId is assigned before
 * uploadImages is called, so the upload step sees the new id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DanweiSaveHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxDanweiActivity activity;

    DanweiSaveHandler(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            JSONObject j = null;
            try {
                j = new JSONObject(json);
                if (j.getInt("status") == 0) {
                    // Both branches store the same string, so whether type is "bg" does not change
                    // the outcome here.
                    if (!activity.type.equals("bg")) {
                        activity.relationId = j.getString("obj");
                    }
                    else {
                        activity.relationId = j.getString("obj");
                    }
                    activity.uploadImages();
                } else if (j.getInt("status") == 1) {
                    ToastUtil.showToast(j.getString("msg"));
                } else {
                    ToastUtil.showToast(j.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Unlike the detail handler, failure goes through MyApp.onRequestFailed rather than only
        // dismissing the dialog.
        MyApp.onRequestFailed();
    }

}
