/*
 * Handles the reply to the Weibao registration submit. Status 0 stores the returned obj as
 * relationId on the activity and only then starts the attachment upload, so later steps can use
 * that id. Status 1 with a non-null obj reopens this activity in "bg" mode for that existing id
 * and closes the current instance. Any other outcome only shows a message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterWeibaoSubmitHandler extends AsyncHttpResponseHandler {
    final RegisterWeibaoActivity activity;

    RegisterWeibaoSubmitHandler(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The dialog is dismissed first, so no path below leaves it showing.
        MyApp.dismissProgressDialog();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                // Both branches assign relationId from obj, whatever type holds. type must not be
                // null, because equals is called on it.
                if (!this.activity.type.equals("bg")) {
                    activity.relationId = json.getString("obj");
                } else {
                    activity.relationId = json.getString("obj");
                }
                // This call comes after relationId is set, so the upload already sees the new id.
                activity.uploadAttachments();
            } else if (json.getInt("status") == 1) {
                ToastUtil.show(json.getString("msg"));
                // isNull is true for a missing key as well as a JSON null. In either case only the
                // msg toast is shown and the screen stays.
                if (!json.isNull("obj")) {
                    Intent intent = new Intent();
                    // The new instance gets flag bg, the returned id and the current paramCode.
                    // finish then removes this one, so only the new screen is left.
                    intent.putExtra("flag", "bg");
                    intent.putExtra("id", json.getString("obj"));
                    intent.putExtra("paramCode", activity.paramCode);
                    intent.setClass(activity.context, RegisterWeibaoActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            } else {
                ToastUtil.show(json.getString("msg"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
