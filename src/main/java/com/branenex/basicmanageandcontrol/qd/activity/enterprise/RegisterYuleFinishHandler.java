/*
 * Handles the server reply that completes an entertainment-venue registration. A successful HTTP
 * reply is read as JSON. Status 0 ends the screen as the method's own doc describes, while any
 * other status shows the server's msg and keeps the form open. An empty body or unparsable JSON
 * shows a toast instead, and an HTTP failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterYuleFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterYuleActivity yuleActivity;

    RegisterYuleFinishHandler(RegisterYuleActivity activity) {
        yuleActivity = activity;
    }

    /**
     * Status 0 always closes this screen. Only when openEmployeeList is true does it first open
     * YuangongListActivity, passing relationId as dwbm.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The loading indicator is dismissed before any check, so it is hidden after every
        // successful HTTP reply, including an empty one.
        MyApp.dismissLoading();
        // The body is decoded with the platform default charset. An empty body is treated as a
        // failed connection, and the method stops after the toast.
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                if ( yuleActivity.openEmployeeList ) {
                    // The static needReload is set before the list activity is started, so the
                    // flag is already 1 when that screen opens.
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(yuleActivity.context, YuangongListActivity.class);
                    intent.putExtra("dwbm", yuleActivity.relationId);
                    yuleActivity.startActivity(intent);
                }
                yuleActivity.finish();
            } else {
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
