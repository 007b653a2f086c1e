/*
 * Response handler that closes the registration screen after a successful server call. It hides
 * the loading indicator and parses the body as JSON. On status 0 it may open the employee list for
 * relationId, then finishes the activity. Any other status shows the server's msg. A blank body or
 * bad JSON shows an error toast and leaves the activity open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class EmployeeListJumpHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterJiayouzActivity activity;

    EmployeeListJumpHandler(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        // An empty body counts as a connection failure and is not parsed, since new JSONObject("")
        // would throw.
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                // The employee list opens only when the submit listener has set openEmployeeList.
                // It is passed relationId as dwbm and has needReload set to 1 first.
                if (this.activity.openEmployeeList) {
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(this.activity.context, YuangongListActivity.class);
                    intent.putExtra("dwbm", this.activity.relationId);
                    this.activity.startActivity(intent);
                }
                // finish runs on every status-0 reply, so the form closes whether or not the
                // employee list was opened.
                this.activity.finish();
                return;
            }
            ToastUtil.showToast(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Network failures go to the app-wide MyApp.onRequestFailed rather than to the local
        // toasts.
        MyApp.onRequestFailed();
    }
}
