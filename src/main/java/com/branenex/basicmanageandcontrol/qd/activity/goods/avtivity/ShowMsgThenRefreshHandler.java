/*
 * Handles a RegisterWbwpActivity request whose success reloads the record. Status 0 shows the
 * server's msg and calls loadDetail. A nonzero status only shows msg. An empty body or bad JSON
 * shows a fixed error toast. A failed request only calls MyApp.dismissProgress.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ShowMsgThenRefreshHandler extends AsyncHttpResponseHandler {
    private final RegisterWbwpActivity activity;

    ShowMsgThenRefreshHandler(RegisterWbwpActivity activity) {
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
                ToastUtil.showToast(obj.getString("msg"));
                // loadDetail runs only on status 0, after the toast, so a rejected request never
                // triggers a reload.
                activity.loadDetail();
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
