/*
 * Handles the reply to a save of the enterprise form. Status 0 stores the returned id as
 * relationId and continues with uploadAttachments. Status 1 shows msg and, when the reply carries
 * an id, replaces this form with a new RegisterQitaActivity in "bg" mode. Any other status only
 * shows msg, and transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler2 extends AsyncHttpResponseHandler{
        final RegisterQitaActivity activity;

        RegisterResponseHandler2(RegisterQitaActivity activity){
            this.activity = activity;
        }

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
            MyApp.dismissProgress();
            String json = new String(responseBody);
            if (json.equals("")) {
                ToastUtil.show("连接服务器失败");
            } else {
                try {
                    JSONObject obj = new JSONObject(json);
                    // relationId must be set before uploadAttachments runs.
                    if (obj.getInt("status") == 0) {
                        // In either mode, relationId takes the string in "obj".
                        if (!activity.type.equals("bg")) {
                            activity.relationId = obj.getString("obj");
                        }else{
                            activity.relationId = obj.getString("obj");
                        }
                        activity.uploadAttachments();
                    } else if(obj.getInt("status")==1){
                        ToastUtil.show(obj.getString("msg"));
                        // The value in "obj" is passed as id to a new copy of this form in "bg"
                        // mode, and this one finishes.
                        if(!obj.isNull("obj")){
                            Intent intent = new Intent();
                            intent.putExtra("flag", "bg");
                            intent.putExtra("id", obj.getString("obj"));
                            intent.setClass(activity.context, RegisterQitaActivity.class);
                            activity.startActivity(intent);
                            // This form finishes, so only the new "bg" copy remains.
                            activity.finish();
                        }

                    }else {
                        ToastUtil.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("json解析异常");
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            MyApp.onRequestFailed();
        }
    }
