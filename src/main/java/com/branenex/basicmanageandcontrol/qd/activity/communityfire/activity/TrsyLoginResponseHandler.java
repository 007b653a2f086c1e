/*
 * Handles the reply to a submit from TrsyActivity. If the body contains "会话失效", the stored login
 * settings are cleared, the shared HTTP clients are replaced, and the user is sent to
 * LoginActivity. With status 0, the record id is taken from the reply and uploadImages is called.
 * Images are therefore uploaded only after the server has accepted the record. Any other status
 * shows the server message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TrsyLoginResponseHandler extends AsyncHttpResponseHandler {
    final TrsyActivity      activity;
    
    TrsyLoginResponseHandler(TrsyActivity objTrsyActivity) {
        this.activity = objTrsyActivity;
    }
    
    /**
     * 接口请求失败
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure goes to MyApp.onRequestFailed, not to a bare progress dismissal.
        MyApp.onRequestFailed();
    }
    
    /**
     * 接口请求成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String strResult = new String(responseBody); // 根据获得的数据流构造成字符串
        if (strResult.equals("")) {
            ToastUtil.show("连接服务器失败");
        }
        else {
            // The search covers the whole raw body, so the text matches anywhere, including inside
            // a JSON message field.
            if (strResult.indexOf("会话失效") >= 0) {
                // The saved password, remember and auto login are cleared. New clients replace
                // the old ones so the expired session is not reused.
                MyApp.saveConfig("password", "");
                MyApp.saveConfig("savepass", "no");
                MyApp.saveConfig("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            // The JSON branch runs whether or not the session branch above was taken.
            try {
                JSONObject objJson = new JSONObject(strResult);
                if (objJson.getInt("status") == 0) {
                    // Type "bg" keeps the activity's existing id. Every other type stores the
                    // string in "obj" as the id before uploadImages is called.
                    if (!this.activity.type.equals("bg")) {
                        this.activity.id = objJson.getString("obj");
                    }
                    this.activity.uploadImages();
                }
                else {
                    ToastUtil.show(objJson.getString("msg"));
                }
            }
            catch (JSONException e) {
                // Reached when the body is not JSON or lacks "status", "msg" or "obj".
                // uploadImages is then not called.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
}
