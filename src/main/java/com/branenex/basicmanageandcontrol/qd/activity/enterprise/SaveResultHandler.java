/*
 * Handles the save response. On status 0 it stores the returned obj string in relationId and then
 * calls uploadAttachments, so attachments are sent only after the server has returned that id.
 * Other statuses toast msg, an empty body or bad JSON toasts an error, and a transport failure
 * goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

    class SaveResultHandler extends AsyncHttpResponseHandler {
    final RegisterTzsActivity activity;

    SaveResultHandler(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("status") == 0) {
                    // Either branch stores obj as a string in relationId, whatever type holds;
                    // relationId is also the dwbm value SubmitResponseHandler7 passes to
                    // YuangongListActivity.
                    if (!activity.type.equals("bg")) {
                        activity.relationId = jsonObject.getString("obj");
                    } else {
                        activity.relationId = jsonObject.getString("obj");
                    }
                    // Called only after relationId is assigned, so the new value is already in
                    // place when uploading starts.
                    activity.uploadAttachments();
                } else if (jsonObject.getInt("status") == 1) {
                    ToastUtil.show(jsonObject.getString("msg"));
                } else {
                    ToastUtil.show(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.onRequestFailed();
    }
}
