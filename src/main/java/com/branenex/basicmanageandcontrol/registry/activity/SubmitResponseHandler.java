/*
 * Handles the reply to the registration-completion submit. The progress dialog is closed first on
 * every outcome; on status 0 it stores the returned id on the activity, shows a confirmation,
 * starts the ID card uploads for "03", saves the wsxxbz flag and finishes the activity. Any other
 * status shows the server's msg and leaves the screen open.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交返回
 */
class SubmitResponseHandler extends AsyncHttpResponseHandler {
    final WsxxActivity activity;

    SubmitResponseHandler(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        MyApp.dismissProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                JSONObject jsonobject1 = jsonObject.getJSONObject("obj");
                // id is set before the uploads below are started, so it is already on the activity
                // when they run.
                activity.id = jsonobject1.getString("id");
                // A msg of "OK" is shown as "OK,请登陆查看审核状态".
                ToastUtil.showToast((new StringBuilder(String.valueOf(jsonObject.getString("msg")))).append(",请登陆查看审核状态").toString());
                // extraText is dereferenced here, so it must be non-null when the reply arrives.
                if (activity.extraText.equals("03")) {
                    activity.uploadIdCardFront();
                    activity.uploadIdCardBack();
                }
                // The flag is saved before finish, so it is stored even though the screen closes
                // right after.
                MyApp.saveSetting("wsxxbz", "1");
                activity.finish();
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }
}
