/*
 * Handles the save reply for RegisterJiayoujyActivity. On status 0 it stores the returned obj as
 * relationId and only then calls submitRecord, so submitRecord sees the new value. A
 * session-expired marker in the raw body clears the saved password and the remember and auto-login
 * preferences, replaces both HTTP clients and opens LoginActivity. Network failure is passed to
 * MyApp.onRequestFailed.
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

class SubmitResponseHandler extends AsyncHttpResponseHandler
{

    SubmitResponseHandler(RegisterJiayoujyActivity registerJiayoujyActivity)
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
            // This is a substring test on the raw body before parsing. finish below only schedules
            // the close, so the JSON handling still runs afterwards.
            if (response.indexOf("会话失效") >= 0)
            {
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.putPreference("password", "");
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        try
        {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0)
            {
                // getString returns a non-string obj in its string form. A missing obj throws
                // JSONException, so submitRecord is skipped and the parse-error toast is shown.
                activity.relationId = obj.getString("obj");
                activity.submitRecord();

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
        // Unlike the success path, this path does not dismiss the dialog here directly.
        MyApp.onRequestFailed();

    }

    /**
     * Assigned in the constructor. Its position after the methods does not affect their use of it.
     */
    final RegisterJiayoujyActivity activity;

}
