/*
 * Handles the server reply to a cancel request from CancelFloatingPopulationActivity. It always
 * closes the progress dialog first, then parses a JSON body carrying "status" and "msg". On status
 * 0 it shows msg, sets RESULT_OK and finishes the activity. An empty body, a nonzero status or a
 * parse error each show a toast and leave the screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.app.Activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelFloatingHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final CancelFloatingPopulationActivity activity;

    CancelFloatingHandler(CancelFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        // Decodes the bytes with the platform default charset.
        String jsonStartr = new String(bytes);
        // An empty body is treated as a failed connection rather than as a JSON error.
        if (jsonStartr.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        } else {
            try {
                JSONObject resultObj = new JSONObject(jsonStartr);
                int status = resultObj.getInt("status");
                if (status == 0) {
                    ToastUtil.show(resultObj.getString("msg"));
                    // It must be set before finish, or the caller gets
                    // RESULT_CANCELED.
                    this.activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    // A nonzero status keeps the activity open, so the user can try again after
                    // reading the server message.
                    ToastUtil.show(resultObj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // onFailure only closes the dialog.
        MyApp.dismissProgressDialog();
    }
}
