/*
 * Handles a server reply whose success closes RegisterWeiBaojyActivity. An empty body shows a
 * connection-failure toast. A JSON status of 0 shows the server's msg and finishes the activity.
 * Any other status shows msg and keeps the activity open. Unparseable JSON shows a parse-error
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterWeiBaojyActivity activity;

    FinishResponseHandler2(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // The msg toast is shown before finish, so the user still sees the server's
            // confirmation after the screen closes.
            if (json.getInt("status") == 0) {
                ToastUtil.showToast(json.getString("msg"));
                this.activity.finish();
                return;
            }
            ToastUtil.showToast(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    /**
     * A network failure closes the indicator silently.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
