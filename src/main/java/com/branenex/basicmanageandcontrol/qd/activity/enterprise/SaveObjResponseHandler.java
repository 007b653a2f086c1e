/*
 * Handles the save response, the first of two steps. On status 0 it stores the returned "obj"
 * string as relationId and then calls uploadImages. Any other status shows the server's "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveObjResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXfzdzdActivity activity;

    SaveObjResponseHandler(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("status") == 0) {
                    // type is dereferenced here, so it must be non-null; whether it is "bg" or
                    // anything else, relationId is set from the "obj" string.
                    if (!activity.type.equals("bg")) {
                        activity.relationId = object.getString("obj");
                    } else {
                        activity.relationId = object.getString("obj");
                    }
                    // uploadImages is called only after relationId is assigned, so it sees the id
                    // returned by this save.
                    activity.uploadImages();
                } else if (object.getInt("status") == 1) {
                    ToastUtil.showToast(object.getString("msg"));
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // This handler sends failures to MyApp.onRequestFailed, while the detail and refresh
        // handlers only hide loading.
        MyApp.onRequestFailed();
    }
}
