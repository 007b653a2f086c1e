/*
 * Handles the registration response for the bound screen. An empty body or a non-zero status shows
 * a toast and keeps the screen open, while status 0 closes the screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册回调
 */
class RegisterBaoanHandler extends AsyncHttpResponseHandler {
    final RegisterBaoanActivity activity;

    RegisterBaoanHandler(RegisterBaoanActivity registerBaoanActivity) {
        this.activity = registerBaoanActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Hidden first, so every path through onSuccess clears the indicator, including the
        // empty-body return.
        MyApp.hideLoading();

        String result = new String(bytes);

        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            // On status 0 this screen always finishes. The list screen is opened first only when
            // openEmployeeList is true.
            if (jsonObject.getInt("status") == 0) {
                if (activity.openEmployeeList) {
                    // The static flag is set before startActivity, so it already reads 1 when the
                    // list screen starts.
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(activity.context, YuangongListActivity.class);
                    // currentTaskId is passed under the key "dwbm".
                    intent.putExtra("dwbm", activity.currentTaskId);
                    activity.startActivity(intent);
                }

                activity.finish();
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtil.show(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failure handling is passed to MyApp.onRequestFailed, whereas the other response handlers
        // here only hide the loading indicator.
        MyApp.onRequestFailed();
    }

}
