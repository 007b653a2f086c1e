/*
 * Handles the final submit response. On status 0 it may first open YuangongListActivity for the
 * saved record and then closes this page. Any other status shows msg in a toast and keeps the page
 * open so the user can try again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 提交完成回调：按需跳转员工列表后关闭页面
class RegisterHospitalSuccessHandler extends AsyncHttpResponseHandler {
    final RegisterHospitalActivity activity;

    RegisterHospitalSuccessHandler(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    /**
     * On status 0 the page always finishes. The employee list is opened first only when
     * openEmployeeList is true.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.hideProgress();
        String json = new String(bytes);
        // An empty body shows the connection-failure toast, and the page stays open.
        if (json.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jo = new JSONObject(json);
                if (jo.getInt("status") == 0) {
                    if (activity.openEmployeeList) {
                        // The static needReload is set before startActivity, so it already holds 1
                        // by the time the list page is created.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // relationId is the value that RegisterHospitalLoadHandler stored from the
                        // save response; it is passed under the key dwbm.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // finish is called after startActivity, so the list page opens first and this
                    // page then closes behind it.
                    activity.finish();
                } else {
                    ToastUtil.show(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure goes to MyApp.onRequestFailed, and the page stays open.
        MyApp.onRequestFailed();
    }
}
