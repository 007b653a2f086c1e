/*
 * Handles a JSON reply for the Grade activity: on status 0 it passes the obj object to
 * updateGradeView, otherwise it toasts the server's msg. Both callbacks dismiss the progress
 * indicator first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GradeResponseHandler extends AsyncHttpResponseHandler {
    final Grade gradeActivity;

    GradeResponseHandler(Grade grade) {
        this.gradeActivity = grade;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        // An empty body counts as a failed connection and skips parsing.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                this.gradeActivity.updateGradeView(jsonObject.getJSONObject("obj"));
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the progress indicator, with no message shown to the user.
        MyApp.dismissProgress();
    }
}
