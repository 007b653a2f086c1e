/*
 * Handles the reply to a save of foreigner data. On status 0 it shows the server "msg" and then
 * calls queryForeignerInfo, so a new query follows every successful save. Other outcomes show a
 * toast and stop. A failed request only closes the progress dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ForeignerSaveHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterForeignerActivity activity;

    ForeignerSaveHandler(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        JSONObject resultObject;
        String jsonStr = new String(bytes);
        if (jsonStr.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        } else {
            try {
                resultObject = new JSONObject(jsonStr);
                int status = resultObject.getInt("status");
                if (status == 0) {
                    ToastUtil.show(resultObject.getString("msg"));
                    // Runs after the toast, so the save message appears while the follow-up query
                    // starts.
                    activity.queryForeignerInfo();
                } else {
                    // The failure text also comes from the server's "msg" key.
                    ToastUtil.show(resultObject.getString("msg"));
                    return;
                }
            } catch (JSONException e) {
                // A missing "status" or "msg" key also ends here.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                return;
            }
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissProgressDialog();
    }
}
