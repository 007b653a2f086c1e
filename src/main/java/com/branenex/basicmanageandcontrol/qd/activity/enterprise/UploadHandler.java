/*
 * Handles the attachment upload reply for RegisterNopersonDanweiActivity, which ends the save
 * flow. On status 0 it may open YuangongListActivity for the saved unit, and then it closes the
 * form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UploadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final RegisterNopersonDanweiActivity activity;

    UploadHandler(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoadingDialog();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject o = new JSONObject(result);
                if (o.getInt("status") == 0) {
                    // openEmployeeList was set by the submit button that started this flow: true
                    // from SubmitNextClickListener and false from SubmitClickListener3.
                    if (activity.openEmployeeList) {
                        // needReload is static, so setting it to 1 before the start makes the
                        // value visible to whichever YuangongListActivity instance reads it.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // This id comes from the save reply stored by SaveCompanyHandler, not from
                        // activity.id as in StaffClickListener.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // Runs on both openEmployeeList paths after status 0, so this screen always
                    // closes once the upload succeeds.
                    activity.finish();
                } else {
                    ToastUtil.showToast(o.getString("msg"));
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
