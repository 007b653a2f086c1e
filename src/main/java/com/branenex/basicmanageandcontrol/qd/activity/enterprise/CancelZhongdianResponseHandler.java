/*
 * Handles the server reply to a cancellation sent from CancelZhongdianActivity. The body is parsed
 * as JSON. Status 0 shows the server's msg, reports RESULT_OK and closes the activity, while any
 * other status only shows msg. The progress dialog closes on success and on failure alike.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelZhongdianResponseHandler extends AsyncHttpResponseHandler{
        final CancelZhongdianActivity activity;

        CancelZhongdianResponseHandler(CancelZhongdianActivity activity){
            this.activity = activity;
        }

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
            MyApp.dismissProgress();
            // Decoded with the platform default charset. An empty body counts as a failed
            // connection and is not parsed.
            String json = new String(responseBody);
            if (json.equals("")) {
                ToastUtil.show("连接服务器失败");
            } else {
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("status") == 0) {
                        ToastUtil.show(obj.getString("msg"));
                        // setResult comes before finish so that the caller's onActivityResult
                        // receives RESULT_OK.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastUtil.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A missing "status" or "msg" key or malformed text also lands here.
                    e.printStackTrace();
                    ToastUtil.show("json解析异常");
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A transport failure shows no message and only closes the progress dialog.
            MyApp.dismissProgress();
        }
    }
