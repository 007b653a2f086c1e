/*
 * Handles the reply to the form save of RegisterYzdhxpActivity. On status 0 it stores the server's
 * "obj" string as the activity's relationId and then starts the attachment upload. Other statuses
 * show the server msg, and an empty or unparsable body shows a fixed toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/*保存的回调*/
class YzdhxpSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
     final RegisterYzdhxpActivity activity;

    YzdhxpSaveResponseHandler(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        if(json.equals("")){
            ToastUtil.showToast("连接服务器失败");
        }
        else {
            try {
                JSONObject jo = new JSONObject(json);
                if (jo.getInt("status") == 0) {

                    if(!activity.type.equals("bg"))
                    {
                        // getString throws JSONException when obj is absent, so relationId keeps
                        // its old value and uploadAttachments is skipped in favour of the parse
                        // toast.
                        activity.relationId=jo.getString("obj");
                    }
                    else{
                        activity.relationId=jo.getString("obj");
                    }

                    // relationId is assigned before uploadAttachments runs.
                    activity.uploadAttachments();
                }
                else if(jo.getInt("status") == 1){

                    ToastUtil.showToast(jo.getString("msg"));

                }
                else
                {
                    ToastUtil.showToast(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Unlike the delete and detail handlers, failure goes through MyApp.onRequestFailed
        // instead of only closing the indicator.
        MyApp.onRequestFailed();
    }
}
