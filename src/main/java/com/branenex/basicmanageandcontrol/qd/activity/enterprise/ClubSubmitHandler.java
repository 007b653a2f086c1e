/*
 * Handles the reply to submitting the club form. On status 0 it may open the employee list for the
 * new relation id, then closes the registration activity; on any other status it leaves the
 * activity open and shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ClubSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNopersonClubActivity activity;

    ClubSubmitHandler(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Hiding progress first keeps the indicator from staying up after the early returns.
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                // needReload is set before YuangongListActivity starts, and relationId is passed
                // as dwbm. When openEmployeeList is false, the activity just finishes.
                if (activity.openEmployeeList) {
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(activity.context, YuangongListActivity.class);
                    intent.putExtra("dwbm", activity.relationId);
                    activity.startActivity(intent);
                }
                // finish runs after startActivity, so leaving the employee list does not return to
                // this form.
                activity.finish();
                return;
            }
            // Any non-zero status keeps the form open so the user can correct it and resend.
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures also keep the form open.
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On HTTP failure the form stays open and no message is shown.
        MyApp.dismissProgress();
    }
}
