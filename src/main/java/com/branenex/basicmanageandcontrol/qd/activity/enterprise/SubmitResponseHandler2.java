/*
 * Handles the reply to a submission request. On status 0, it stores the returned obj string in
 * activity.relationId and then calls activity.uploadImages, so the id is already set when
 * uploading begins. Status 1 and all other statuses just toast msg. Loading is dismissed on
 * success, and failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXingeClubActivity activity;

    SubmitResponseHandler2(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        if (json.equals("")) {
          ToastUtil.showToast(
                    "连接服务器失败");
        } else {
            try {
                JSONObject jo = new JSONObject(json);
                int code = jo.getInt("status");
                if (code == 0) {
                    if (!activity.type.equals("bg")) {
                        activity.relationId = jo.getString("obj");
                    } else {
                        activity.relationId = jo.getString("obj");
                    }
                    activity.uploadImages();
                } else if (code == 1) {
                    ToastUtil.showToast(jo.getString("msg"));
                } else {
                    ToastUtil.showToast(jo.getString("msg"));
                }

            } catch (JSONException e) {
                // A body that is not JSON, or that lacks status, msg or a string obj, ends here
                // with a parse-error toast. In that case relationId is not updated and no upload
                // starts.
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.onRequestFailed();
    }
}
