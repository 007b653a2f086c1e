/*
 * Handles the reply to the form submission from RegisterHlwyycsActivity. Every reply first hides
 * the loading indicator. With status 0, the server's msg is shown and then loadCompanyDetail is
 * called. Any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler4 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterHlwyycsActivity activity;

    SubmitResponseHandler4(RegisterHlwyycsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String jsonString = new String(responseBody);
        // An empty body is reported as a connection failure, and loadCompanyDetail is not called.
        if (jsonString.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject root = new JSONObject(jsonString);
            int status = root.getInt("status");
            if (status == 0) {
                ToastUtil.showToast(root.getString("msg"));
                this.activity.loadCompanyDetail();
                return;
            }
            ToastUtil.showToast(root.getString("msg"));
        } catch (JSONException exception) {
            // A body that isn't JSON, or that lacks status or msg, ends here. On status 0 with no
            // msg, loadCompanyDetail is skipped too.
            exception.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Transport failures only hide the indicator and show no toast.
        MyApp.dismissLoading();
    }
}
