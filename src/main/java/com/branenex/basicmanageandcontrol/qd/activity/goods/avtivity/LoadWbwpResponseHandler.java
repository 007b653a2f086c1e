/*
 * Handles the reply that loads one wbwp record. On status 0 the obj member is converted into a
 * WbwpBean and stored on the activity, and then the same JSON is passed to bindDetail. An empty
 * body, a nonzero status or malformed JSON only shows a toast and leaves wbwpBean as it was. A
 * failed request only calls MyApp.dismissProgress.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.WbwpBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadWbwpResponseHandler extends AsyncHttpResponseHandler {
    private final RegisterWbwpActivity activity;

    LoadWbwpResponseHandler(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    // 请求成功回调
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String response;
        response = new String(responseBody);//响应信息
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0) {
                JSONObject infoObj = obj.getJSONObject("obj");
                // wbwpBean is assigned before bindDetail runs, so the new bean is already in place
                // during binding. If obj is absent, getJSONObject throws and both steps are
                // skipped.
                activity.wbwpBean = activity.gson.fromJson(infoObj.toString(), WbwpBean.class);
                activity.bindDetail(infoObj);
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    // 请求失败回调
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        MyApp.dismissProgress();
    }
}
