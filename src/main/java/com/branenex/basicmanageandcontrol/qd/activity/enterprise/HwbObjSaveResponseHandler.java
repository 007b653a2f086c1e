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
    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        MyApp.dismissProgress();
        // Decoded with the platform default charset. An empty body is reported as a connection
        // failure and nothing is parsed.
        String str = new String(bArr);
        if (str.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Only status 0 continues: relationId is taken from "obj" before uploadAttachments
            // runs. Any other status just shows "msg".
            if (jSONObject.getInt("status") == 0) {
                if (!this.hwbActivity.type.equals("bg")) {
                    this.hwbActivity.relationId = jSONObject.getString("obj");
                } else {
                    this.hwbActivity.relationId = jSONObject.getString("obj");
                }
                this.hwbActivity.uploadAttachments();
            } else if (jSONObject.getInt("status") == 1) {
                ToastUtil.showToast(jSONObject.getString("msg"));
            } else {
                ToastUtil.showToast(jSONObject.getString("msg"));
            }
        } catch (JSONException e) {
            // A malformed body or a missing key also lands here, and nothing further is done.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        MyApp.onRequestFailed();
    }
}
