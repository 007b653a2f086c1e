/*
 * Handles the save response for DetaileHospitalActivity. A body containing "会话失效" resets stored
 * login state and opens LoginActivity; the body is then parsed as JSON. Status 0 stores the
 * name_qiye text as the "name" preference, sets MainActivity.debugFlag and finishes the screen,
 * and other statuses toast "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveHospitalResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final DetaileHospitalActivity activity;

    SaveHospitalResponseHandler(DetaileHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        MyApp.hideProgress();
        String res = new String(responseBody);
        if(res.equals(""))
        {
            ToastUtil.show("连接服务器失败");
        }
        else
        {
            // Any body containing "会话失效" (session expired), even inside JSON text, runs these
            // steps: the saved password and login flags are cleared, both clients are replaced,
            // and the login screen opens.
            if (res.indexOf("会话失效") >= 0)
            {
                ToastUtil.show("长时间未操作，请重新登陆！");
                // 清除登录密码
                MyApp.savePreference("password", "");
                // 清除保存密码标识
                MyApp.savePreference("savepass", "no");
                // 清除自动登录标识
                MyApp.savePreference("autologin","no");
                // 清空异步请求客户端
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                // Both shared static clients are replaced, so later requests anywhere in the app
                // use new client instances.
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                // 跳转到登陆页面
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            // This parse runs whether or not the session-expired branch above ran.
            try
            {
                JSONObject json = new JSONObject(res);
                if (json.getInt("status") == 0)
                {
                    // 保存企业名称
                    MyApp.savePreference("name", ((TextView) activity.findViewById(R.id.name_qiye)).getText().toString());
                    // debugFlag is static, so it stays true on MainActivity after this screen
                    // closes.
                    MainActivity.debugFlag = true;
                    // 关闭当前界面
                    activity.finish();
                }
                else
                {
                    ToastUtil.show(json.getString("msg"));
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // Failures go to MyApp.onRequestFailed, not hideProgress as in the detail load handlers.
        MyApp.onRequestFailed();
    }
}
