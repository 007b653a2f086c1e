/*
 * Handles the reply to an LED save. On status 0 it stores the returned id unless the activity type
 * is "bg", then calls uploadImages. Other statuses show msg, so uploads run only after the server
 * accepts the record.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LedSaveResponseHandler extends AsyncHttpResponseHandler {

    final RegisterLedActivity activity;

    LedSaveResponseHandler(RegisterLedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        // An empty decoded body shows a connection-failure toast and neither sets id nor uploads.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                // For type "bg" the activity keeps its existing id. Otherwise obj is read as a
                // string and becomes the new id.
                if (!activity.type.equals("bg")) {
                    activity.id = json.getString("obj");
                }
                // uploadImages is called only after the id step, so it runs with whichever id the
                // branch above left.
                activity.uploadImages();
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
        // A transport failure goes to MyApp.onRequestFailed, and no upload happens.
        MyApp.onRequestFailed();
    }
}
