/*
 * Parses the final submit response and decides how the form screen ends. It reads
 * openEmployeeList, which SetFlagClickListener and ClearFlagClickListener set just before they
 * call submitCompany.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the final submit. On status 0 the screen always finishes, and when openEmployeeList is
 * set the employee list opens first.
 */
class SubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXfzdzdActivity activity;

    SubmitResponseHandler(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getInt("status") == 0) {
                    if (activity.openEmployeeList) {
                        // needReload is static, so it is set here before the list activity starts
                        // and needs no intent extra.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // The list gets relationId, which SaveObjResponseHandler fills from the
                        // save response; EmployeeListClickListener passes the activity's id
                        // instead.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // finish runs after startActivity, so the list opens while this form leaves
                    // the back stack.
                    activity.finish();
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On a network failure the screen stays open and MyApp.onRequestFailed is called.
        MyApp.onRequestFailed();
    }
}
