/*
 * Handles the server reply to the enterprise save request sent from DetaileWbActivity. It hides
 * the loading indicator, treats an empty body as a connection failure and searches the raw text
 * for a session-expiry marker before parsing. Status 0 stores the enterprise name as the name
 * preference, sets MainActivity.debugFlag and closes the form; other statuses show the server's
 * msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交单位信息的异步响应处理器
 */
class SubmitResponseHandler extends AsyncHttpResponseHandler {

    final DetaileWbActivity activity;

    SubmitResponseHandler(DetaileWbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String response=new String(responseBody);
        if(response.equals("")){
            ToastUtil.show("连接服务器失败");
        }else{
            // When the body contains 会话失效, the saved password, save-password and auto-login
            // settings are cleared, both shared HTTP clients in MyApp are replaced with new
            // instances, and the login screen is opened before the form closes.
            if(response.indexOf("会话失效")>=0){
                ToastUtil.show("长时间未操作，请重新登陆！");
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent in=new Intent();
                in.setClass(activity,LoginActivity.class);
                activity.startActivity(in);
                activity.finish();
            }
            // A missing status or msg key in the reply raises JSONException and ends in the
            // parse-error toast.
            try {
                JSONObject json=new JSONObject(response);
                int status=json.getInt("status");
                if(status==0){
                    // The name is read from the name_qiye view when the reply arrives, so it
                    // reflects the form's text at that moment.
                    MyApp.savePreference("name", ((TextView)activity.findViewById(R.id.name_qiye)).getText().toString());
                    MainActivity.debugFlag = true;
                    activity.finish();
                }else{
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure handling is left entirely to MyApp.onRequestFailed, unlike the success path,
        // which hides the loading indicator itself.
        MyApp.onRequestFailed();
    }
}
