/*
 * Handles the server's reply to a password reset, closing the progress dialog on every outcome
 * before it shows a toast chosen from the reply body. An empty body, a JSON status other than 0,
 * and unparseable JSON each get their own message. On a transport failure only the dialog is
 * closed and nothing is shown.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网格员信息维护Activity的密码重置请求结果处理者
 */
class PasswordResetHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final WgyActivity activity;

    PasswordResetHandler(WgyActivity activity) {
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
                // Status 0 means success; any other status shows the server's msg text instead.
                if (json.getInt("status") == 0) {
                    ToastUtil.showShort("密码重置成功");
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
        MyApp.dismissProgressDialog();
    }
}
