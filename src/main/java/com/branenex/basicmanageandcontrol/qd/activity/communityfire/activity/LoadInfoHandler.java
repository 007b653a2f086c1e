/*
 * Handles the server response to loading a ZgdInfoActivity record. It hides the progress dialog,
 * then on status 0 hands the "obj" object straight to fillDetail without building a bean. A
 * non-zero status shows the server's "msg", and an empty body or unparsable JSON each show their
 * own toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.TextUtils;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadInfoHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final ZgdInfoActivity activity;

    LoadInfoHandler(ZgdInfoActivity activity) {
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
                // Only status 0 counts as success; a missing "status" or "obj" key throws
                // JSONException and lands in the parse-error branch.
                if (obj.getInt("status") == 0) {
                    JSONObject objData = obj.getJSONObject("obj");
                    if(!TextUtils.isEmpty(objData.toString())){
                        activity.fillDetail(objData);
                    }else{
                        // This branch shows a toast saying that no visual information was found,
                        // instead of filling the screen.
                        ToastUtil.show("没有查询到可视化信息");
                    }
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
        // onFailure only hides the dialog; the user gets no message.
        MyApp.dismissProgressDialog();
    }
}
