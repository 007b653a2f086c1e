/*
 * Handles the reply to the submit request from RegisterGuiHuanjyActivity. After hiding the
 * progress indicator it parses the JSON body. Status 0 sends the user to JiaoyiListActivity with
 * list 6 and an empty RequestParams and closes the form; this is the same target the next-step
 * button uses. Any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GuiHuanjySubmitResponseHandler extends AsyncHttpResponseHandler {
    final RegisterGuiHuanjyActivity activity;

    GuiHuanjySubmitResponseHandler(RegisterGuiHuanjyActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Hidden before parsing, so every success outcome clears it.
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int status = jsonObj.getInt("status");
                // Only status 0 counts as success, and no toast is shown then.
                if (status == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, JiaoyiListActivity.class);
                    intent.putExtra("list", 6);
                    intent.putExtra("param", new RequestParams());
                    activity.startActivity(intent);
                    // The form closes only after the list screen has been started, so the user
                    // lands on the list.
                    activity.finish();
                } else {
                    ToastUtil.show(jsonObj.getString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing status or msg, shows only the parse-error toast and
                // keeps the form open.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure calls MyApp.onRequestFailed, whereas the detail handler only dismisses progress.
        MyApp.onRequestFailed();
    }
}
