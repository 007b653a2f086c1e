/*
 * Handles the reply whose obj becomes the activity's relationId. It hides the loading indicator
 * and checks the body for the session-expired marker. On JSON status 0 it stores obj and calls
 * submitAttachments; otherwise it shows msg. Network failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJinyinjySessionHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	RegisterJinyinjySessionHandler(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        MyApp.hideLoading();
        // The body is decoded with the platform default charset. An empty body is reported as a
        // failed connection and nothing else runs.
        String retStr = new String(responseBody);
        String msgStr = "";
        if(retStr.equals(""))
        {
            ToastUtil.showToast("连接服务器失败");
        } else
        {
            // A body with the session-expired text clears the stored password and auto-login,
            // replaces both HTTP clients, and returns to login.
            if(retStr.indexOf("会话失效") >= 0)
            {
                ToastUtil.showToast("长时间未操作，请重新登陆！");
                MyApp.saveValue("password", "");
                MyApp.saveValue("savepass", "no");
                MyApp.saveValue("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                // finish only marks the activity to close. The JSON parsing below still runs on
                // the same body.
                activity.finish();
            }
            try
            {
                JSONObject sessionJson = new JSONObject(retStr);
                // getInt throws JSONException when status is missing or not a number, which sends
                // control to the catch.
                int status = sessionJson.getInt("status");
                // On status 0, obj is stored in relationId before submitAttachments is called.
                if(status == 0)
                {
                    // relationId must be set before submitAttachments runs, because it is assigned
                    // right before that call. A missing obj throws here, so nothing is submitted.
                    activity.relationId = sessionJson.getString("obj");
                    activity.submitAttachments();
                } else
                {
                    msgStr = sessionJson.getString("msg");
                    ToastUtil.showToast(msgStr);
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // Unlike the detail and finish handlers, failures here go to the shared
        // MyApp.onRequestFailed instead of only hiding the loading indicator.
        MyApp.onRequestFailed();
    }

    final RegisterJinyinjyActivity activity;
}
