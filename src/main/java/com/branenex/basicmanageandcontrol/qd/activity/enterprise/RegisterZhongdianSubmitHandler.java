/*
 * Handles the final submit reply. On status 0 it may open YuangongListActivity for relationId,
 * depending on the openEmployeeList flag that the button listeners set, and then finishes the
 * activity. Any other status shows msg and keeps the form open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterZhongdianSubmitHandler extends AsyncHttpResponseHandler {
    final RegisterZhongdianActivity activity;

    RegisterZhongdianSubmitHandler(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String json = new String(bytes);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("status") == 0) {
                if (activity.openEmployeeList) {
                    // The static field is set before startActivity, so it already holds 1 when
                    // YuangongListActivity is created.
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(activity.context, YuangongListActivity.class);
                    // The list is keyed by relationId, the id stored by
                    // RegisterZhongdianResponseHandler, not by activity.id as in
                    // YuangongListClickListener2.
                    intent.putExtra("dwbm", activity.relationId);
                    activity.startActivity(intent);
                }
                // finish runs whatever the flag is, so Back from the employee list does not return
                // to the form.
                activity.finish();
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure uses onRequestFailed, as the save handler does.
        MyApp.onRequestFailed();
    }
}
