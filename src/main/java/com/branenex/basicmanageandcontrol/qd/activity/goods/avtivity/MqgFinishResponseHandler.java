/*
 * Handles the reply to a finishing request for an Mqg record. On status 0 the activity closes
 * without a toast; otherwise the server's msg is toasted. An empty body or bad JSON shows a fixed
 * error toast. A failed request goes to MyApp.onRequestFailed instead of only dismissing the
 * dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class MqgFinishResponseHandler extends AsyncHttpResponseHandler {
    final RegisterMqgActivity registerMqgActivity;

    MqgFinishResponseHandler(RegisterMqgActivity registerMqgActivity) {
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
                    // No msg is shown here, unlike the close and next-step handlers.
                    registerMqgActivity.finish();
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
