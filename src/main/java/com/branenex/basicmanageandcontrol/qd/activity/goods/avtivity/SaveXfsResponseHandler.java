/*
 * Handles the reply to a save request from RegisterXfsActivity. After hiding loading, a status-0
 * reply leads to uploadImages, so images are uploaded only after the save is accepted. Other
 * statuses show the server's "msg". An empty body or a JSON error shows a fixed error toast. A
 * network failure goes to MyApp.onRequestFailed rather than to a dismiss-only path.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveXfsResponseHandler extends AsyncHttpResponseHandler {
    final RegisterXfsActivity activity;

    SaveXfsResponseHandler(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int status = json.getInt("status");
                if (status == 0) {
                    // Unless type is "bg", the reply's "obj" string becomes the activity's id
                    // before uploadImages runs, so the upload uses the id the server returned. For
                    // "bg" the existing id is kept.
                    if (!activity.type.equals("bg")) {
                        activity.id = json.getString("obj");
                    }
                    activity.uploadImages();

                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
