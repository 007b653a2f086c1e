/*
 * HTTP response handler whose success starts the image upload. On a JSON reply with status 0 it
 * may store obj as the activity's id and then calls uploadImages, so the upload runs only after
 * this request succeeds.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class IdResponseHandler extends AsyncHttpResponseHandler {
    final SuiShouPaiActivity suiShouPaiActivity;

    IdResponseHandler(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        // An empty body is reported as a connection failure and stops the chain before
        // uploadImages is reached.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                // When flag is "bg", the current id is kept and obj is not read. Otherwise obj
                // becomes the new id.
                if (!this.suiShouPaiActivity.flag.equals("bg")) {
                    this.suiShouPaiActivity.id = jsonObject.getString("obj");
                }
                this.suiShouPaiActivity.uploadImages();
                return;
            }
            // Any status other than 0 shows the server's msg, and uploadImages is not called, so
            // nothing is uploaded.
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Transport failures go to MyApp.onRequestFailed and also skip the upload.
        MyApp.onRequestFailed();
    }
}
