/*
 * Applies a fetched record to the form after hiding the progress dialog. On status 0 the reply's
 * obj becomes both the new mqgBean and the input to bindDetail. Any other status toasts msg. An
 * empty body shows a connection-error toast, and bad JSON or a missing obj key shows a parse-error
 * toast. A failed request only hides the dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.bean.MqgBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads an existing record. Gson maps obj into mqgBean, and the raw obj is also passed to bindDetail.
 */
class MqgDetailResponseHandler extends AsyncHttpResponseHandler {
    final RegisterMqgActivity registerMqgActivity;

    MqgDetailResponseHandler(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The dialog is dismissed first, so it closes whatever the reply contains.
        MyApp.dismissProgressDialog();
        String repStr = new String(responseBody);
        if (repStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(repStr);
                int status = json.getInt("status");
                if (status == 0) {
                    // getJSONObject throws JSONException when obj is absent or is not an object.
                    // That jumps to the catch before mqgBean is touched, so the old bean stays.
                    JSONObject object = json.getJSONObject("obj");
                    // mqgBean is replaced before bindDetail is called with the same obj.
                    registerMqgActivity.mqgBean = registerMqgActivity.gson
                            .fromJson(object.toString(), MqgBean.class);
                    registerMqgActivity.bindDetail(object);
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
        MyApp.dismissProgressDialog();
    }
}
