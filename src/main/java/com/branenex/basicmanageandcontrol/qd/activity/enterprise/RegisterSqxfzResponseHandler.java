/*
 * Handles the server reply to a request sent from RegisterSqxfzActivity. It hides the shared
 * progress dialog and parses the body as JSON holding status and msg. It shows msg as a toast, and
 * when status is 0 it also reloads the company detail on the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterSqxfzResponseHandler extends AsyncHttpResponseHandler {
    RegisterSqxfzActivity activity;

    RegisterSqxfzResponseHandler(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Both onSuccess and onFailure dismiss the dialog, so it also closes when parsing fails.
        MyApp.dismissProgressDialog();
        String result = new String(bytes);
        // An empty body is reported as a failed server connection and is not parsed.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {

            try {


                JSONObject obj = new JSONObject(result);
                //状态为0
                if (obj.getInt("status") == 0) {

                    ToastUtil.show(obj.getString("msg"));
                    // Only status 0 refreshes the page; any other status just shows the server's
                    // msg.
                    activity.loadCompanyDetail();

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
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failed request only hides the progress dialog and shows no toast, so the user sees no
        // error here.
        MyApp.dismissProgressDialog();

    }
}
