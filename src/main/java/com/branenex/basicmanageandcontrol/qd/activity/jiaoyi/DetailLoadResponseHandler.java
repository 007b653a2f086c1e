/*
 * Handles the reply to the detail query for RegisterJiayoujyActivity. On status 0 it hands the
 * inner obj to fillFromDetail. Before parsing, it checks the raw text for the session-expired
 * marker. If the marker is found, it clears the saved password and the remember and auto-login
 * preferences, replaces both shared HTTP clients, and opens LoginActivity. The dialog is dismissed
 * on both success and failure, and failure does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//查询详情
class DetailLoadResponseHandler extends AsyncHttpResponseHandler
{

    final RegisterJiayoujyActivity activity;

    DetailLoadResponseHandler(RegisterJiayoujyActivity registerJiayoujyActivity)
    {

        activity = registerJiayoujyActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[],
                                  byte[] res)
    {

        MyApp.dismissProgressDialog();
        String response = new String(res);
        if (response.equals(""))
        {
            ToastUtil.show("连接服务器失败");
            return;
        }
        else
        {
            // This is a plain substring test on the raw body, done before any JSON parsing, so it
            // matches whether or not the body is valid JSON.
            if (response.indexOf("会话失效") >= 0)
            {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.putPreference("password", "");
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                // Fresh client instances replace the shared ones, so later requests start without
                // whatever state the old clients held.
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                // finish only schedules the close, so execution continues into the JSON parsing
                // below for the same response.
                activity.finish();
            }
        }

        try
        {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0)
            {
                JSONObject json = obj.getJSONObject("obj");
                // Only the inner obj is passed, not the whole envelope. A missing or non-object
                // obj throws JSONException, which ends in the parse-error toast.
                activity.fillFromDetail(json);

            }
            else
            {
                ToastUtil.show(obj.getString("msg"));
            }
        }
        catch (JSONException je)
        {
            je.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] res,
                  Throwable error)
    {

        MyApp.dismissProgressDialog();

    }
}
