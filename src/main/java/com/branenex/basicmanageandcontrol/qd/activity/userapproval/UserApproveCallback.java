/*
 * Response handler for the approve, state-change and edit requests posted by the user detail
 * screen. It hides the loading indicator and shows the server's msg text. On status 0 it sets the
 * list screen's static reload flag and closes the detail screen, so the list reloads page 1 when
 * it resumes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserApproveCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
    final UserApprovalActivity activity;

    UserApproveCallback(UserApprovalActivity userApprovalActivity) {
        this.activity = userApprovalActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response = new String(responseBody);
        // An empty body is reported as a connection failure rather than parsed.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject object = new JSONObject(response);
            // A missing status or msg key throws JSONException, which falls through to the
            // parse-error toast.
            int status = object.getInt("status");
            ToastUtil.show(object.getString("msg"));
            if (status == 0) {
                UserApprovalListActivity.needRefresh = 1;
                this.activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
