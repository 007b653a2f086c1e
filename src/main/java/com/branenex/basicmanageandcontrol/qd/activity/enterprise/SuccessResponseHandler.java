/*
 * Handles a server reply: status 0 shows the server's msg and reloads the employee data through
 * activity.loadEmployeeInfo, while other statuses show msg only.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SuccessResponseHandler extends AsyncHttpResponseHandler {

    //主类
    final RegisterYuangongActivity activity;

    SuccessResponseHandler(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        // An empty body is reported as a connection failure without parsing.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    ToastUtil.show(jsonObject.getString("msg"));
                    // The reload runs only after a zero status, so a rejected request leaves the
                    // shown data unchanged.
                    activity.loadEmployeeInfo();
                } else {
                    ToastUtil.show(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures only hide the progress indicator, with no toast.
        MyApp.dismissProgress();
    }
}
