/*
 * Handles the HTTP response after RegisterSqxfzActivity saves a record. On status 0 it may first
 * open YuangongListActivity for the saved record, and then it always finishes the form. Any other
 * status shows the server's "msg". The openEmployeeList flag it reads is set by the SetFlag
 * listeners just before submitForm runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterSqxfzSaveHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzSaveHandler(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The indicator is closed before the body is checked, so it goes away even on an empty or
        // unparsable body.
        MyApp.dismissLoading();
        String response = new String(responseBody);
        // An empty body means no usable reply, so no JSON parsing is tried.
        if (response.equals("")) {
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0) {
                if (this.activity.openEmployeeList) {
                    // This static flag is set before the list opens, which tells
                    // YuangongListActivity to load again after this save.
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(this.activity.context, YuangongListActivity.class);
                    // relationId holds the "obj" value that RegisterSqxfzSubmitHandler stored, so
                    // the list opens for the record just saved.
                    intent.putExtra("dwbm", this.activity.relationId);
                    this.activity.startActivity(intent);
                }
                // finish() runs whether or not the list was opened, and the return skips the error
                // toast below.
                this.activity.finish();
                return;
            }
            ToastUtil.show(obj.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure MyApp.onRequestFailed handles the feedback, and the form stays open.
        MyApp.onRequestFailed();
    }
}
