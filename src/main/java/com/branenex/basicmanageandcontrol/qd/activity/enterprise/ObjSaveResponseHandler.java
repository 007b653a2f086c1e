/*
 * Handles the save reply of RegisterJdcxsActivity and moves the save chain on. On status 0 it
 * stores the returned obj string in relationId and calls singleUploadAttach, so attachments are
 * uploaded only after the save succeeds. Any other status shows the server's msg and stops the
 * chain there.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ObjSaveResponseHandler extends AsyncHttpResponseHandler {
    final RegisterJdcxsActivity activity;

    ObjSaveResponseHandler(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject responseJson = new JSONObject(result);
                if (responseJson.getInt("status") == 0) {
                    // Both branches assign obj the same way, so the value of type does not change
                    // the result. type must be non-null, though, because the NullPointerException
                    // from equals is not caught below.
                    if (!activity.type.equals("bg")) {
                        // relationId is set before singleUploadAttach runs. SubmitResponseHandler5
                        // later sends it as "dwbm".
                        activity.relationId = responseJson.getString("obj");
                    } else {
                        activity.relationId = responseJson.getString("obj");
                    }
                    activity.singleUploadAttach();
                } else if (responseJson.getInt("status") == 1) {
                    ToastUtil.showToast(responseJson.getString("msg"));
                } else {
                    ToastUtil.showToast(responseJson.getString("msg"));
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
        // A transport failure goes to MyApp.onRequestFailed, unlike the detail and refresh
        // handlers, which only hide the loading indicator.
        MyApp.onRequestFailed();
    }
}
