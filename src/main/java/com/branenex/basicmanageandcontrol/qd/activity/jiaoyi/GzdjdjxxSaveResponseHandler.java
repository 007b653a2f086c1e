/*
 * Handles the reply to a save request from RegisterGzdjdjxxActivity. On status 0 it stores the
 * returned obj string as the activity's relationId, calls uploadPhotos and finishes the activity.
 * Any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GzdjdjxxSaveResponseHandler extends AsyncHttpResponseHandler{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxSaveResponseHandler(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure calls MyApp.onRequestFailed rather than only dismissing progress.
        MyApp.onRequestFailed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int status = jsonObj.getInt("status");
                if (status == 0) {
                    // Assigned before uploadPhotos is called, so that call sees the id from this
                    // reply. getString throws into the catch if obj is missing.
                    activity.relationId = jsonObj.getString("obj");
                    activity.uploadPhotos();
                    // finish runs as soon as uploadPhotos returns, in the same callback.
                    activity.finish();
                } else {
                    ToastUtil.show(jsonObj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON or missing keys keep the form open with a parse-error toast.
                ToastUtil.show("json解析异常");
            }
        }
    }
}
