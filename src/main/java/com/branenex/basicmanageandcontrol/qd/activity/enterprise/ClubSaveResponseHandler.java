/*
 * Handles the reply to saving the club registration. Status 0 stores the returned "obj" as
 * relationId and then calls uploadImages, so the image upload starts only after the save has
 * answered. Status 1 toasts msg and, when obj is present, switches to the "bg" form of this screen
 * for that id. Any other status toasts msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ClubSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxClubActivity activity;

    ClubSaveResponseHandler(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String body = new String(responseBody);
        if (body.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("status") == 0) {
                if (this.activity.type.equals("bg")) {
                    this.activity.relationId = json.getString("obj");
                } else {
                    this.activity.relationId = json.getString("obj");
                }
                // This runs after relationId has been assigned from the save reply.
                this.activity.uploadImages();
            } else if (json.getInt("status") == 1) {
                ToastUtil.show(json.getString("msg"));
                // A null or missing obj leaves only the toast, and this screen stays open.
                if (!json.isNull("obj")) {
                    // Starting the "bg" screen with id = obj and then finishing replaces this
                    // screen rather than stacking on it.
                    Intent intent = new Intent();
                    intent.putExtra("flag", "bg");
                    intent.putExtra("id", json.getString("obj"));
                    intent.setClass(this.activity.context, RegisterDmxClubActivity.class);
                    // The new screen is started before this one finishes, so the user lands on the
                    // "bg" form for the returned id.
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure goes through MyApp.onRequestFailed rather than only dismissing the
        // progress indicator.
        MyApp.onRequestFailed();
    }
}
