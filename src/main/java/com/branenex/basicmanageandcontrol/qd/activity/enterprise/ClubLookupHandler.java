package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ClubLookupHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNopersonClubActivity activity;

    ClubLookupHandler(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty body is treated as a connection failure. Status 0 stores obj as relationId; any
     * other status shows msg.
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
                // Both type values store obj the same way, and relationId is assigned before
                // uploadImages runs.
                if (!activity.type.equals("bg")) {
                    activity.relationId = jSONObject.getString("obj");
                } else {
                    activity.relationId = jSONObject.getString("obj");
                }
                activity.uploadImages();
            } else if (jSONObject.getInt("status") == 1) {
                ToastUtil.show(jSONObject.getString("msg"));
            } else {
                ToastUtil.show(jSONObject.getString("msg"));
            }
        } catch (JSONException e) {
            // A missing status or obj key also ends up here, because getInt and getString throw
            // JSONException.
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    /**
     * This overload only hides the progress indicator and shows no toast.
     */
    @Override
    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        MyApp.dismissProgress();
    }
}
