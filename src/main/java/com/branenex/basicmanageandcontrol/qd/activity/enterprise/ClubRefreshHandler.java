/*
 * Handles the reply to a club change request. On status 0 it shows the server's msg and reloads
 * the club detail through loadDetail; on any other status it only shows msg.
 */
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

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Hiding progress first covers the early returns below as well.
        MyApp.dismissProgress();
        String result = new String(responseBody);
        // An empty body means the server returned nothing, and the detail is not reloaded.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                ToastUtil.show(json.getString("msg"));
                // loadDetail is called after the toast, so the screen reloads only when the server
                // reports success.
                activity.loadDetail();
                return;
            }
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or a missing status or msg key ends here, with no reload.
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On HTTP failure there is no reload and no message.
        MyApp.dismissProgress();
    }
}
