/*
 * Handles the reply to saving a WgyBean. On JSON status 0 it sets WgyManageActivity.needRefresh to
 * 1, shows a success toast and closes WgyActivity. Other statuses show the server's msg, an empty
 * or unparseable body shows an error toast, and a transport failure is passed to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网格员信息维护Activity的信息维护请求结果处理者
 */
class WgyModifyHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final WgyActivity activity;

    WgyModifyHandler(WgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();

        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showShort("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                if (json.getInt("status") == 0) {
                    // The flag is static, so it is still set after this activity finishes.
                    WgyManageActivity.needRefresh = 1;
                    ToastUtil.showShort("修改成功");
                    activity.finish();
                } else {
                    ToastUtil.showShort(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
