/*
 * Handles the response to saving a ZgdInfoActivity record. After hiding the progress dialog it
 * shows a success toast on status 0 or the server's "msg" otherwise. An empty body or unparsable
 * JSON gets a toast, and network failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveInfoHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final ZgdInfoActivity activity;

    SaveInfoHandler(ZgdInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String json = new String(responseBody);
        if(json.equals("")){
            ToastUtil.show("连接服务器失败");
        }else{
            try{
                JSONObject obj = new JSONObject(json);
                if (obj.getInt("status") == 0) {
                    // Unlike SaveHandler, a successful save keeps the activity open and stores
                    // nothing from the reply.
                    ToastUtil.show("保存成功");
                } else {
                    ToastUtil.show(obj.getString("msg"));
                }
            } catch(JSONException e){
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        MyApp.onRequestFailed();
    }
}
