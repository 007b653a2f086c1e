/*
 * Handles the reply to a save request from TccActivity. With status 0, the form is finished. For
 * any type other than "bg", TccListActivity is opened first. Any other status shows the server
 * message and leaves the form open, so the user can change the input and save again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.TccListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TccSaveResponseHandler extends AsyncHttpResponseHandler {
    final TccActivity      activity;
    
    TccSaveResponseHandler(TccActivity objTccActivity) {
        this.activity = objTccActivity;
    }
    
    /**
     * 接口请求失败
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure goes to MyApp.onRequestFailed, whereas the load and confirm handlers only
        // dismiss the progress indicator.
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
            try {
                JSONObject objJson = new JSONObject(strResult);
                if (objJson.getInt("status") == 0) {
                    // Type "bg" only finishes the form. Every other value, including an empty
                    // string, opens the list before finishing. A null type would throw
                    // NullPointerException here.
                    if (!this.activity.type.equals("bg")) {
                        Intent objIn = new Intent(this.activity.context, TccListActivity.class);
                        this.activity.startActivity(objIn);
                    }
                    // A successful save shows no toast, unlike the confirm and finish handlers.
                    this.activity.finish();
                }
                else {
                    ToastUtil.show(objJson.getString("msg"));
                }
            }
            catch (JSONException e) {
                // Reached when the body is not JSON or lacks "status" or "msg".
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
}
