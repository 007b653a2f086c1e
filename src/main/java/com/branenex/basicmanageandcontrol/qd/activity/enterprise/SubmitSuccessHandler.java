/*
 * Handles the response that ends the submit flow. Status 0 may open the staff list for the saved
 * record and then always finishes this activity. Any other status shows the server message, and an
 * empty body or bad JSON shows a toast. Progress is closed on success, and failures go to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitSuccessHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXiuxianfuwuActivity activity;

    SubmitSuccessHandler(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.getInt("status") == 0) {
                    // SubmitInfoListener sets openEmployeeList on every submit click. When it is
                    // true, the staff list is opened with the relationId that SaveResponseHandler
                    // stored.
                    if (activity.openEmployeeList) {
                        // The static flag is set to 1 before the list activity is started, so it
                        // already holds that value when the list runs.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // finish runs for every status 0, whether or not the list was opened, so the
                    // form closes either way.
                    activity.finish();
                } else {
                    ToastUtil.show(obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // The failure path uses the shared request-failed handling rather than a local toast.
        MyApp.onRequestFailed();
    }
}
