/*
 * Handles a save response for TrsyActivity. After hiding the progress indicator it parses the body
 * as JSON. Status 0 closes the activity, first opening TrsyListActivity unless the activity's type
 * is "bg". Any other status shows the "msg" text. Failures are passed to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TrsyListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NavigateAfterSaveHandler extends AsyncHttpResponseHandler {
    final TrsyActivity activity;

    NavigateAfterSaveHandler(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // For "bg" the activity just finishes. For any other type the list screen is
                // started before finish(). The server's "msg" is not shown on success.
                if (!this.activity.type.equals("bg")) {
                    activity.startActivity(new Intent(this.activity.context, TrsyListActivity.class));
                }
                this.activity.finish();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.onRequestFailed();
    }
}
