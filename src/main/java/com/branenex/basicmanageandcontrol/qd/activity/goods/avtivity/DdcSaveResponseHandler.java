/*
 * Handles the save reply for RegisterDdcActivity. When status is 0 it stores the returned "obj" as
 * the activity's id unless type is "bg", and then calls uploadImages, so images are sent only
 * after the record is saved. Any other status shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DdcSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDdcActivity activity;

    DdcSaveResponseHandler(RegisterDdcActivity activity) {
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
                JSONObject object = new JSONObject(result);
                if (object.getInt("status") == 0) {
                    // In "bg" mode the activity already holds its id, which DdcSubmitListener
                    // sends as ywlsh, so the returned obj does not replace it.
                    if (!activity.type.equals("bg")) {
                        activity.id = object.getString("obj");
                    }
                    // uploadImages runs after id is set, so for a new record it sees the id the
                    // server just returned.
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
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // On a transport failure uploadImages is never reached; only MyApp.onRequestFailed runs.
        MyApp.onRequestFailed();
    }
}
