package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class HwbObjSaveResponseHandler extends AsyncHttpResponseHandler {
    final RegisterHwbActivity hwbActivity;

    HwbObjSaveResponseHandler(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // The body is decoded with the platform default charset, and an empty body stops here with
        // a connection-failure toast.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                if (!this.hwbActivity.type.equals("bg")) {
                    this.hwbActivity.relationId = json.getString("obj");
                } else {
                    this.hwbActivity.relationId = json.getString("obj");
                }
                // This runs only after relationId has been assigned from this reply.
                this.hwbActivity.uploadAttachments();
            } else if (json.getInt("status") == 1) {
                ToastUtil.showToast(json.getString("msg"));
            } else {
                ToastUtil.showToast(json.getString("msg"));
            }
        } catch (JSONException e) {
            // A missing "status" or "obj" key also ends here, so relationId is left unchanged and
            // no upload starts.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On failure, onRequestFailed is called rather than dismissProgress as in onSuccess.
        MyApp.onRequestFailed();
    }
}
