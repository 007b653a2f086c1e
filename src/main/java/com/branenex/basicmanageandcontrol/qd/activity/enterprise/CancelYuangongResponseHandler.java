/*
 * Handles the server reply to a cancel request made from CancelYuangongActivity. It closes the
 * shared progress dialog and parses the body as JSON. On status 0 it shows the server's msg, sets
 * RESULT_OK and finishes the activity, so the caller sees the result in its own result callback.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.app.Activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelYuangongResponseHandler extends AsyncHttpResponseHandler {
    final CancelYuangongActivity activity;

    CancelYuangongResponseHandler(CancelYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        // The body is decoded with the platform default charset, and an empty body counts as a
        // connection failure, so it never reaches the JSON parser.
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject mjson = new JSONObject(result);
                // A missing status or msg key throws JSONException, which shows the parse-error
                // toast and keeps the activity open.
                if (mjson.getInt("status") == 0) {
                    ToastUtil.show(mjson.getString("msg"));
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastUtil.show(mjson.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A transport failure only closes the dialog: no message is shown and the activity stays
        // open.
        MyApp.dismissProgressDialog();
    }
}
