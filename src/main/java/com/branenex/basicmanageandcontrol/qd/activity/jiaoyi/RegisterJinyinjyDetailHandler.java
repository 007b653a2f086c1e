/*
 * Handles the detail reply for RegisterJinyinjyActivity. It hides the loading indicator and checks
 * the body for the session-expired marker. It then parses the body as JSON: on status 0 it passes
 * the obj object to fillDetail, and otherwise it shows msg. A failed request only hides the
 * loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJinyinjyDetailHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    RegisterJinyinjyDetailHandler(RegisterJinyinjyActivity activity)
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
            // Expired session: clears stored credentials and flags, replaces both HTTP clients,
            // and opens the login screen.
            if(retStr.indexOf("会话失效") >= 0)
            {
                ToastUtil.showToast("长时间未操作，请重新登陆！");
                // The stored password is cleared and saved-password and auto-login are set to no,
                // so the login screen will not sign in again on its own.
                MyApp.saveValue("password", "");
                MyApp.saveValue("savepass", "no");
                MyApp.saveValue("autologin", "no");
                // Fresh client instances replace the shared static ones that other screens use.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                // finish only marks the activity to close. Execution goes on into the JSON parsing
                // below, so a body that is also valid JSON is still handled.
                activity.finish();
            }
            try
            {
                JSONObject detailJson = new JSONObject(retStr);
                int status = detailJson.getInt("status");
                if(status == 0)
                {
                    // getJSONObject throws if obj is missing or is not an object, which sends
                    // control to the catch and skips fillDetail.
                    JSONObject detail = detailJson.getJSONObject("obj");
                    activity.fillDetail(detail);
                } else
                {
                    msgStr = detailJson.getString("msg");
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
        MyApp.hideLoading();
    }

    final RegisterJinyinjyActivity activity;
}
