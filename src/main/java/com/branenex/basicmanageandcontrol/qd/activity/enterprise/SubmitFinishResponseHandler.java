/*
 * Handles the reply to a form submission step and ends the activity when the server reports status
 * 0. If openEmployeeList is set, it first sets YuangongListActivity.needReload to 1 and opens that
 * list with relationId under "dwbm". Any other status toasts msg and leaves the activity open. On
 * failure it calls MyApp.onRequestFailed rather than dismissLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitFinishResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXingeClubActivity activity;

    SubmitFinishResponseHandler(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        if (json.equals("")) {
         ToastUtil.showToast(
                    "连接服务器失败");
        } else {
            try {
                JSONObject jo = new JSONObject(json);
                int code = jo.getInt("status");
                if (code == 0) {
                    if (activity.openEmployeeList) {
                        // The static flag is written before startActivity, so it already holds 1
                        // when the list screen starts.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                } else {
                    ToastUtil.showToast(jo.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.onRequestFailed();
    }
}
