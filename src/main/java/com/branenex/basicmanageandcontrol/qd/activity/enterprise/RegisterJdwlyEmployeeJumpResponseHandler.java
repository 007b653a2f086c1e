package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 服务器回应
class RegisterJdwlyEmployeeJumpResponseHandler extends AsyncHttpResponseHandler {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyEmployeeJumpResponseHandler(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    /**
     * On status 0 this screen always closes. The employee list is opened first only when
     * openEmployeeList is set.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        MyApp.dismissProgress();
        String responseStr = new String(responseBody);
        if (responseStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(responseStr);
                if (json.getInt("status") == 0) {
                    // openEmployeeList is set when the submit button is pressed. needReload = 1 is
                    // set before the list is started.
                    if (registerActivity.openEmployeeList) {
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(registerActivity.context, YuangongListActivity.class);
                        // The list is opened for the relationId stored from the submit reply.
                        intent.putExtra("dwbm", registerActivity.relationId);
                        registerActivity.startActivity(intent);
                    }
                    registerActivity.finish();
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
        MyApp.onRequestFailed();
    }

}
