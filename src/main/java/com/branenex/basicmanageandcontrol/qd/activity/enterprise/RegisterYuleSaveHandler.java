/*
 * Handles the reply to saving a venue's basic data, which decides the registration screen's next
 * step. Status 0 stores the returned id in relationId and moves on to uploadPictures, so pictures
 * are sent only after the save succeeds. Status 1 shows msg and, when obj holds an id, reopens
 * RegisterYuleActivity with flag bg for that record. Other statuses, empty bodies and bad JSON
 * only toast, and an HTTP failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterYuleSaveHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterYuleActivity yuleActivity;

    RegisterYuleSaveHandler(RegisterYuleActivity activity) {
        yuleActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                // Both branches store obj as relationId, so the id is kept whether type is bg or
                // not.
                if ( yuleActivity.type.equals("bg") ) {
                    yuleActivity.relationId = jsonObject.getString("obj");
                }else{
                    yuleActivity.relationId=jsonObject.getString("obj");
                }
                yuleActivity.uploadPictures();
            } else if(jsonObject.getInt("status") == 1){
                ToastUtil.showToast(jsonObject.getString("msg"));
                if(!jsonObject.isNull("obj")){
                    // The new screen gets flag bg, the id from obj and the same paramCode. This
                    // screen then finishes, so only the reopened form remains.
                    Intent intent = new Intent();
                    intent.putExtra("flag", "bg");
                    intent.putExtra("id", jsonObject.getString("obj"));
                    intent.putExtra("paramCode", yuleActivity.paramCode);
                    intent.setClass(yuleActivity.context, RegisterYuleActivity.class);
                    yuleActivity.startActivity(intent);
                    yuleActivity.finish();
                }
            }else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }

}
