/*
 * Handles the reply to a finish request from RegisterGzdjdjxxActivity. It hides the progress
 * indicator and parses the JSON body. Status 0 closes the activity with no toast, while other
 * statuses keep it open and show the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GzdjdjxxFinishResponseHandler extends AsyncHttpResponseHandler{
    final RegisterGzdjdjxxActivity activity;
    GzdjdjxxFinishResponseHandler(RegisterGzdjdjxxActivity registerActivity) {
        activity = registerActivity;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure calls MyApp.onRequestFailed rather than only dismissing progress.
        MyApp.onRequestFailed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int status = jsonObj.getInt("status");
                if (status == 0) {
                    // Success closes the screen directly; the reply's msg is not read.
                    activity.finish();
                } else {
                    ToastUtil.show(jsonObj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply or a missing status leaves the screen open with a parse-error
                // toast.
                ToastUtil.show("json解析异常");
            }
        }
    }
}
