/*
 * Handles the response to saving a ZgdActivity record. On status 0 it shows a save-success toast
 * and finishes the activity. Otherwise it shows the server's "msg", or a toast for an empty body
 * or unparsable JSON. Network failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final ZgdActivity activity;

    SaveHandler(ZgdActivity activity) {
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
                    // 非变更时记录服务器返回的id
                    if(!activity.type.equals("bg")){
                        activity.id = obj.getString("obj");
                    }
                    ToastUtil.show("保存成功");
                    // The activity closes only after a successful save; an error status or parse
                    // failure leaves the form open for another try.
                    activity.finish();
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
