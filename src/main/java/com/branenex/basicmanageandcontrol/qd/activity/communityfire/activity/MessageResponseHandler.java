/*
 * Handles an HTTP reply for SfdxActivity by closing the progress indicator and showing a toast;
 * unlike FinishResponseHandler, it never closes the activity. An empty body gives a connection
 * toast, unparsable JSON gives a parse toast, and a transport failure only closes the progress
 * indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MessageResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final SfdxActivity activity;
    MessageResponseHandler(SfdxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers,
                              byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {

            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int status = obj.getInt("status");
                // Status 0 and any other status both show msg and change nothing else; a missing
                // msg key throws JSONException, which leads to the parse toast.
                if (status == 0) {

                    ToastUtil.show( obj.getString("msg"));
                } else {

                    ToastUtil.show(obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers,
                               byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }

}
