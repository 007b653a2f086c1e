/*
 * Handles the reply to a save request. On status 0 it may take a new id from the reply and then
 * starts the activity's uploadImages; other statuses toast msg. An empty body or bad JSON shows a
 * fixed error toast. A failed request goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class MqgSaveResponseHandler extends AsyncHttpResponseHandler {
    final RegisterMqgActivity registerMqgActivity;

    MqgSaveResponseHandler(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String repStr = new String(responseBody);
        if (repStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(repStr);
                int status = json.getInt("status");
                if (status == 0) {
                    // When type equals "bg", the existing id is kept. For any other type, id is
                    // replaced by the obj string of this reply.
                    if (!registerMqgActivity.type.equals("bg"))
                        registerMqgActivity.id = json.getString("obj");
                    // uploadImages is called after id is set, so it sees the id from this reply.
                    registerMqgActivity.uploadImages();
                } else
                    ToastUtil.showToast(json.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
