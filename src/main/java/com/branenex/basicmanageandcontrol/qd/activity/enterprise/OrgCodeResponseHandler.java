/*
 * Handles the reply that supplies relationId, then carries the registration on by calling
 * activity.submitRegister. A status of 0 stores the obj string and submits, while any other status
 * shows the server's msg and stops, so submitRegister is not reached. Empty bodies and JSON errors
 * end in toasts, as in the other handlers.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class OrgCodeResponseHandler extends AsyncHttpResponseHandler {

    //主类
    final RegisterYuangongActivity activity;

    OrgCodeResponseHandler(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    // Either value of flag stores the same obj string, so edit and new-entry modes
                    // behave alike here.
                    if (!activity.flag.equals("bg")) {
                        activity.relationId = jsonObject.getString("obj");
                    } else {
                        activity.relationId = jsonObject.getString("obj");
                    }
                    // relationId is set before this call, so submitRegister sees the value from
                    // this reply.
                    activity.submitRegister();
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
        MyApp.onRequestFailed();
    }
}
