/*
 * Handles the server's reply to saveCompanyInfo. On status 0 the returned obj becomes relationId
 * and photo upload starts. RegisterJdwlyEmployeeJumpResponseHandler later opens the employee list
 * for that relationId. Status 1 with an obj reopens the form in "bg" mode for that id. Other
 * statuses only show msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 服务器回应
class RegisterJdwlySubmitResponseHandler extends AsyncHttpResponseHandler {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlySubmitResponseHandler(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        MyApp.dismissProgress();
        String responseStr = new String(responseBody);
        // An empty body is reported as a connection failure and nothing is saved to the activity.
        if (responseStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(responseStr);
                // On status 0, obj is stored as relationId before uploadPhotos is called.
                if (json.getInt("status") == 0) {
                    // Both branches store obj the same way, so relationId is set in either mode
                    // before uploadPhotos runs.
                    if (!registerActivity.type.equals("bg")) {
                        registerActivity.relationId = json.getString("obj");
                    } else {
                        registerActivity.relationId = json.getString("obj");
                    }
                    registerActivity.uploadPhotos();
                } else if (json.getInt("status") == 1) {
                    ToastUtil.showToast(json.getString("msg"));
                    if (!json.isNull("obj")) {
                        Intent intent = new Intent();
                        // The new RegisterJdwlyActivity gets flag "bg" and the returned id. finish
                        // then closes this instance, so only the reopened form stays on the back
                        // stack.
                        intent.putExtra("flag", "bg");
                        intent.putExtra("id", json.getString("obj"));
                        intent.setClass(registerActivity.context, RegisterJdwlyActivity.class);
                        registerActivity.startActivity(intent);
                        registerActivity.finish();
                    }
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] errorResponse, Throwable error) {
        // Transport failures go to MyApp.onRequestFailed; the progress indicator is not dismissed
        // here directly.
        MyApp.onRequestFailed();
    }

}
