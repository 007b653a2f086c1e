package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ClubRefreshHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNopersonClubActivity activity;

    ClubRefreshHandler(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    /**
     * msg is shown for every status. Only status 0 also calls loadDetail.
     */
    @Override
    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        MyApp.dismissProgress();
        String str = new String(bArr);
        if (str.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("status") == 0) {
                ToastUtil.show(jSONObject.getString("msg"));
                activity.loadDetail();
                return;
            }
            // A non-zero status shows msg without reloading, so the current detail stays on
            // screen.
            ToastUtil.show(jSONObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    /**
     * Only hides the progress indicator.
     */
    @Override
    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        MyApp.dismissProgress();
    }
}
