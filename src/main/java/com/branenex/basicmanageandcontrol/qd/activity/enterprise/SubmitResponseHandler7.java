/*
 * Handles the final submit response: on status 0 it may open YuangongListActivity and then
 * finishes RegisterTzsActivity; otherwise it toasts the server's msg and the screen stays open.
 * The choice comes from openEmployeeList, which SetFlagClickListener2 and ClearFlagClickListener2
 * set just before calling submitForm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

    class SubmitResponseHandler7 extends AsyncHttpResponseHandler {
    final RegisterTzsActivity activity;

    SubmitResponseHandler7(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("status") == 0) {
                    if (activity.openEmployeeList) {
                        // The static needReload is set before the list starts, so the new instance
                        // can read it; being static, it is shared by every instance of
                        // YuangongListActivity.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // relationId, which SaveResultHandler fills from a save response, is
                        // passed as dwbm rather than activity.id.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // finish runs after startActivity, so pressing back on the list does not
                    // return to this form.
                    activity.finish();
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
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.onRequestFailed();
    }
}
