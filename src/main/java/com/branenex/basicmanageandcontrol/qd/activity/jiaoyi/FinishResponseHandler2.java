package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterWeiBaojyActivity activity;

    FinishResponseHandler2(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        MyApp.dismissLoading();
        String str = new String(bArr);
        if (str.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            // On status 0 the server's msg is shown and the activity closes. Any other status
            // shows msg and stays open.
            if (jSONObject.getInt("status") == 0) {
                ToastUtil.showToast(jSONObject.getString("msg"));
                this.activity.finish();
                return;
            }
            ToastUtil.showToast(jSONObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Also shown when "status" or "msg" is missing.
            ToastUtil.showToast("json解析异常");
        }
    }

    /**
     * The failure callback only hides the loading indicator.
     */
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        MyApp.dismissLoading();
    }
}
