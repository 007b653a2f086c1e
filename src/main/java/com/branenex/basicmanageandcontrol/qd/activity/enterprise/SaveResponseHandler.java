/*
 * Handles the response to saving the form. Status 0 stores the returned "obj" string as the
 * activity's relationId and then starts uploadPhotos, so the id is in place before the upload and
 * before the later success handling. Any other status shows the server message, and an empty body
 * or bad JSON shows a toast. Failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXiuxianfuwuActivity activity;

    SaveResponseHandler(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgress();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.getInt("status") == 0) {
                    // The "bg" and non-"bg" branches do the same work: store the id, then upload.
                    if (!activity.type.equals("bg")) {
                        // relationId is assigned before uploadPhotos runs. SubmitSuccessHandler
                        // later sends it as the dwbm extra.
                        activity.relationId=obj.getString("obj");
                        activity.uploadPhotos();
                    } else {
                        activity.relationId = obj.getString("obj");
                        activity.uploadPhotos();
                    }
                } else if (obj.getInt("status") == 1) {
                    ToastUtil.show(obj.getString("msg"));
                } else {
                    ToastUtil.show(obj.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failure is reported through MyApp.onRequestFailed rather than by only dismissing
        // progress.
        MyApp.onRequestFailed();
    }
}
