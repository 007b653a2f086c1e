/*
 * Handles the save reply for the company form in RegisterNopersonDanweiActivity and starts the
 * next stage. On status 0 the returned obj string is stored as relationId, and only then is
 * uploadAttachments called, so the attachments follow a record that has an id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveCompanyHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final RegisterNopersonDanweiActivity activity;

    SaveCompanyHandler(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoadingDialog();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject o = new JSONObject(result);
                if (o.getInt("status") == 0) {
                    // Both branches store obj as relationId, so whether type is bg changes nothing
                    // here. type must be non-null, because the NullPointerException from equals is
                    // not caught.
                    if (!(activity.type.equals("bg"))) {
                        activity.relationId = o.getString("obj");
                    } else {
                        activity.relationId = o.getString("obj");
                    }
                    activity.uploadAttachments();
                } else if (o.getInt("status") == 1) {
                    ToastUtil.showToast(o.getString("msg"));
                } else {
                    ToastUtil.showToast(o.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure goes through MyApp.onRequestFailed, where the detail and delete handlers only
        // dismiss the dialog.
        MyApp.onRequestFailed();
    }

}
