/*
 * Handles the server reply to the foreigner cancellation request. Both callbacks dismiss the
 * shared progress indicator first. A JSON reply with status 0 shows the server message, sets
 * RESULT_OK and finishes the activity. Any other status only shows the message and leaves the
 * screen open for another attempt.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 境外来华人员退出登记
 */
class CancelForeignerHttpHandler extends AsyncHttpResponseHandler {
    
    final CancelForeignerActivity cancelActivity;
    
    CancelForeignerHttpHandler(CancelForeignerActivity cancelActivity){
        this.cancelActivity = cancelActivity;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        // An empty body is reported as a connection failure and is not parsed, because an empty
        // string is not valid JSON.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    ToastUtil.show(json.getString("msg"));
                    // setResult must run before finish, or the calling screen would not receive
                    // RESULT_OK.
                    cancelActivity.setResult(Activity.RESULT_OK);
                    cancelActivity.finish();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        // On failure only the progress indicator is dismissed, and no message is shown.
        MyApp.dismissProgress();
    }
}
