/*
 * Loads record details into the registration activity from a JSON reply. Before parsing, it hides
 * the loading indicator and rejects an empty body. It also checks the raw text for a
 * session-expired marker, which sends the user to LoginActivity. Status 0 passes the obj object to
 * fillForm, and any other status toasts the server's msg. A JSON error ends with a fixed toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class InfoJsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final  Register2shoujyActivity activity ;
    InfoJsonResponseHandler(Register2shoujyActivity activity ){
        this. activity  = activity;
    }

    @Override
    public void onSuccess(int statusCode , org.apache.http.Header[] headers , byte[] body) {
        MyApp. dismissLoading();
        // The body is decoded with the platform default charset. An empty string is treated as a
        // failed connection.
        String result = new String(body);
        if(result.equals("" )){
            ToastUtil.showToast("连接服务器失败" );
            return ;

        }
        // On a session-expired reply, the saved credentials and login flags are cleared and new
        // clients are set before login opens. Parsing still continues below.
        if(result.indexOf("会话失效" )>=0) {
            // The marker test is a plain substring search over the raw body, so it matches
            // anywhere, including inside JSON values.
            ToastUtil.showToast( "长时间未操作，请重新登陆！" );

            MyApp.saveSetting( "password", "" );
            MyApp.saveSetting( "savepass", "no" );
            MyApp.saveSetting( "autologin","no");
            // New client instances replace the shared ones in MyApp, so later requests do not
            // reuse the old client objects.
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();

            Intent intent=new Intent();
            intent.setClass( activity, LoginActivity. class);
            activity.startActivity(intent);
            activity.finish();

        }

        JSONObject resultJSONObject;

        try {
            //获取返回的json对象
            resultJSONObject = new JSONObject(result);
            //获取解析后返回的值鉴定状态
            int status = resultJSONObject.getInt("status");

            if (status == 0 ) {
                // getJSONObject throws when obj is missing or not an object. That throw lands in
                // the catch below, which shows the parse toast, and the form is left unfilled.
                JSONObject details = resultJSONObject.getJSONObject( "obj");
                activity.fillForm(details);
            } else {
                ToastUtil.showToast( resultJSONObject.getString("msg"));
            }
        } catch (JSONException e) {

            e.printStackTrace();
            ToastUtil.showToast("json解析异常" );
            return ;
        }
    }

    @Override
    public void onFailure(int statusCode , org.apache.http.Header[] headers , byte[] body , Throwable e) {
        // A network failure only hides the loading indicator.
        MyApp. dismissLoading();
    }
}
