/*
 * Handles a server reply and continues to the image upload. On status 0 it stores the returned
 * "obj" as the activity's id, unless type is "bg", and then calls uploadImages. A non-zero status
 * shows msg and stops there, and transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DogSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDogActivity activity;

    DogSubmitResponseHandler(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String msg = new String(responseBody);
        if (msg.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(msg);
                if (object.getInt("status") == 0) {
                    // When type equals "bg", the existing id is kept and the reply's obj is
                    // ignored. Otherwise id is replaced before uploadImages runs, so that call
                    // sees the new value.
                    if (!activity.type.equals("bg")){
                        activity.id= object.getString("obj");
                    }
                    activity.uploadImages();
                } else {
                    ToastUtil.show(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
