/*
 * Handles the reply to saving a RegisterXiuxianjyActivity record. On success it opens the
 * transaction list as type 19 and closes the form; otherwise it shows the server message or a
 * parse problem as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

class XiuxianSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXiuxianjyActivity activity;

    XiuxianSubmitResponseHandler(RegisterXiuxianjyActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty body is treated as a connection failure. Status 0 opens list type 19, and any other
     * status shows msg.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The progress indicator closes before the body is examined, so it closes on every
        // successful HTTP reply, whatever the JSON says.
        MyApp.dismissProgress();
        // new String(byte[]) decodes the body with the platform default charset.
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            org.json.JSONObject jsonobj;
            try {
                // A body that is not a JSON object, or that lacks status, goes to the catch and
                // shows the parse-error toast.
                jsonobj = new org.json.JSONObject(json);
                int status = jsonobj.getInt("status");
                if (status == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, JiaoyiListActivity.class);
                    // These extras match XiuxianOpenListClickListener, so a saved record lands on
                    // the same list as pressing the list button.
                    intent.putExtra("list", 19);
                    intent.putExtra("param", new com.loopj.android.http.RequestParams());
                    activity.startActivity(intent);
                    // Finishing the form keeps Back from returning to the data that was just
                    // submitted.
                    activity.finish();
                } else {
                    String message = jsonobj.getString("msg");
                    ToastUtil.showToast(message);
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures are passed to MyApp.onRequestFailed; this handler itself leaves the
        // form open with its input.
        MyApp.onRequestFailed();
    }
}
