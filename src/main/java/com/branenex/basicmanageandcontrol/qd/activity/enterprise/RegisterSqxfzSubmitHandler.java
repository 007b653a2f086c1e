/*
 * Handles the response to the first form submission in RegisterSqxfzActivity. On status 0 it
 * stores the returned "obj" string as relationId and then calls uploadImages, so images are sent
 * only after the server has returned that id. Any other status shows the server's "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterSqxfzSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzSubmitHandler(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0) {
                // Both branches store the same value, so the "bg" type makes no difference to the
                // outcome.
                if (this.activity.type.equals("bg")) {
                    this.activity.relationId = obj.getString("obj");
                } else {
                    this.activity.relationId = obj.getString("obj");
                }
                // relationId must be set before this call, since the later upload and save steps
                // use it.
                this.activity.uploadImages();
            } else if (obj.getInt("status") == 1) {
                ToastUtil.show(obj.getString("msg"));
            } else {
                ToastUtil.show(obj.getString("msg"));
            }
        } catch (JSONException e) {
            // A missing key or a malformed body ends up here. Nothing is uploaded and relationId
            // keeps its old value.
            e.printStackTrace();
            ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure MyApp.onRequestFailed handles the feedback, and no upload starts.
        MyApp.onRequestFailed();
    }
}
