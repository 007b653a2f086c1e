/*
 * Handles the final submit response. It closes the progress dialog, and on status 0 it may open
 * YuangongListActivity for the saved unit before finishing the registration screen. Whether the
 * staff list opens depends on activity.openEmployeeList, which is set just before submitForm runs.
 * A non-zero status shows msg, an empty body or bad JSON shows a toast, and network failures go to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DanweiSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxDanweiActivity activity;

    DanweiSubmitHandler(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            JSONObject j = null;
            try {
                j = new JSONObject(json);
                if (j.getInt("status") == 0) {
                    if (activity.openEmployeeList) {
                        // The static flag is set before startActivity, so it already holds 1 when
                        // the list activity is created.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // The unit is identified here by relationId, which DanweiSaveHandler
                        // stored from the save response.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // finish runs whether or not the list was opened, so the form leaves the back
                    // stack after any successful submit.
                    activity.finish();
                } else {
                    ToastUtil.showToast(j.getString("msg"));
                }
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
