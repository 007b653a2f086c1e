/*
 * Loads one dog record into the activity. After hiding the loading indicator, it parses the reply,
 * and on status 0 it takes the "obj" object, maps it with gson into activity.dogBean, and hands
 * the raw JSON to showDogDetail. A non-zero status shows msg, and an empty body or a JSON error
 * shows a fixed toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.bean.DogBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DogDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDogActivity activity;

    DogDetailResponseHandler(RegisterDogActivity activity) {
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
                    // getJSONObject throws when obj is missing or is not an object, and that lands
                    // in the JSON error toast.
                    JSONObject obj = object.getJSONObject("obj");
                    // The save listener fills and submits this same dogBean, so the record parsed
                    // here becomes the base of the next save.
                    activity.dogBean = activity.gson.fromJson(obj.toString(), DogBean.class);
                    activity.showDogDetail(obj);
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
        MyApp.hideLoading();
    }
}
