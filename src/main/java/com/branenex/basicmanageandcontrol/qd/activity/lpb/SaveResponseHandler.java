/*
 * Handles the server reply to a tag-save request. On status 0 it shows a success toast and closes
 * the selection screen; otherwise it shows the server's message or a parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseHandler extends AsyncHttpResponseHandler {
    final ZgdSelectActivity activity;
    SaveResponseHandler(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Dismissed before parsing, so the dialog closes on each success-path branch.
        MyApp.dismissLoading();
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    ToastUtil.showToast("保存成功");
                    // finish() ends the activity on the first successful reply this handler
                    // receives.
                    activity.finish();
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    /**
     * Unlike the other handlers in this package, failure goes to MyApp.onRequestFailed() instead
     * of dismissLoading().
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.onRequestFailed();
    }
}
