/*
 * Handles a JSON reply whose obj field holds an id string. It stores that id as the activity's
 * relationId and then calls submitPhotos. The loading indicator is hidden first. An empty body
 * gives a connection-failure toast. A session-expired marker anywhere in the raw text clears the
 * saved login and opens LoginActivity. Any non-zero status toasts msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ObjStringResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final  Register2shoujyActivity activity;
    ObjStringResponseHandler(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onSuccess(int statusCode , org.apache.http.Header[] headers , byte[] body) {
        MyApp. dismissLoading();
        // The body is decoded with the platform default charset. An empty string stops processing
        // before any parsing.
        String result = new String(body);
        if(result.equals("" )){
            ToastUtil.showToast("连接服务器失败" );
            return ;

        }
        // On a session-expired reply, the saved password and login flags are cleared and both
        // clients are replaced before login opens. The reply is still parsed below.
        if(result.indexOf("会话失效" )>=0) {
            // Matching is a substring search over the whole body, so the marker is found even
            // inside JSON values.
            ToastUtil.showToast( "长时间未操作，请重新登陆！" );

            MyApp.saveSetting( "password", "" );
            MyApp.saveSetting( "savepass", "no" );
            MyApp.saveSetting( "autologin","no");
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

                // The id is stored on the activity before submitPhotos is called, so any read of
                // relationId during that call sees this reply's value. A missing obj throws into
                // the catch below, and then submitPhotos is skipped.
                activity.relationId = resultJSONObject.getString( "obj");
                activity.submitPhotos();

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
        // A network failure only hides the loading indicator, so submitPhotos is never reached.
        MyApp. dismissLoading();
    }
}
