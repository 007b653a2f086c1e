/*
 * Handles the server response to loading a ZgdActivity record. It first hides the progress dialog.
 * On status 0 it parses the "obj" object into activity.zgdBean with the activity's Gson and passes
 * the same JSON to fillDetail. A non-zero status shows the server's "msg", and an empty body or
 * malformed JSON shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.TextUtils;

import com.branenex.basicmanageandcontrol.qd.bean.ZgdBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final ZgdActivity activity;

    LoadHandler(ZgdActivity activity) {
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
                // Status 0 is the success code; getInt and getJSONObject throw when a key is
                // missing, which ends in the parse-error toast.
                if (obj.getInt("status") == 0) {
                    JSONObject objData = obj.getJSONObject("obj");
                    if(!TextUtils.isEmpty(objData.toString())){
                        // zgdBean is assigned before fillDetail runs, and it is the bean that
                        // SubmitClickListener2 later fills from the form and saves.
                        activity.zgdBean = activity.gson.fromJson(objData.toString(), ZgdBean.class);
                        activity.fillDetail(objData);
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
        // onFailure only hides the dialog; no message is shown.
        MyApp.dismissProgressDialog();
    }
}
