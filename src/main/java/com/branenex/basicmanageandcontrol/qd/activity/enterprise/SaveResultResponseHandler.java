/*
 * Handles the response to the form save, the first step before images are uploaded. On status 0 it
 * stores the returned id in activity.relationId and then calls uploadImages. Any other status only
 * toasts the server's "msg". Network failures go to MyApp.onRequestFailed instead of just hiding
 * progress.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveResultResponseHandler extends AsyncHttpResponseHandler {
    final RegisterShipinActivity activity;

    SaveResultResponseHandler(RegisterShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0) {
                // Both branches assign the same "obj" string, so "bg" and every other type behave
                // alike here. relationId is set before uploadImages runs, and
                // SubmitResponseHandler6 later passes this field as "dwbm".
                if (!activity.type.equals("bg")) {
                    activity.relationId = obj.getString("obj");
                } else {
                    activity.relationId = obj.getString("obj");
                }
                activity.uploadImages();
            } else if (obj.getInt("status") == 1) {
                ToastUtil.show(obj.getString("msg"));
            } else {
                ToastUtil.show(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        MyApp.onRequestFailed();
    }
}
