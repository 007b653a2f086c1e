/*
 * Handles the save response. On status 0 it stores the returned obj string as the activity's
 * relationId and then calls uploadImages, so the image upload starts only after relationId holds
 * the server's value. Any other status shows msg in a toast, and an empty body or malformed JSON
 * shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 保存回调：记录返回的 obj 后上传图片
class RegisterHospitalLoadHandler extends AsyncHttpResponseHandler {
    final RegisterHospitalActivity activity;

    RegisterHospitalLoadHandler(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.hideProgress();
        String json = new String(bytes);
        // An empty body is reported as a connection failure before any parsing is tried.
        if (json.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jo = new JSONObject(json);
                if (jo.getInt("status") == 0) {
                    if (!activity.type.equals("bg")) {
                        // getString throws JSONException when obj is missing, so control goes to
                        // the catch, relationId is not changed and the parse-error toast is shown.
                        activity.relationId = jo.getString("obj");
                    } else {
                        activity.relationId = jo.getString("obj");
                    }
                    // This runs only on status 0, after relationId has been assigned.
                    activity.uploadImages();
                } else if (jo.getInt("status") == 1) {
                    ToastUtil.show(jo.getString("msg"));
                } else {
                    ToastUtil.show(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure goes to MyApp.onRequestFailed, whereas the detail handler only hides progress.
        MyApp.onRequestFailed();
    }
}
