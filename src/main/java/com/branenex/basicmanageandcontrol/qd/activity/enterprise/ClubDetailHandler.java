/*
 * Handles the HTTP reply that carries a club record's detail. The body is parsed as JSON; when
 * status is 0, the "obj" object goes to RegisterNopersonClubActivity.fillDetail, and any other
 * status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ClubDetailHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNopersonClubActivity activity;

    ClubDetailHandler(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The progress indicator is hidden first, so it closes on every success path, including
        // empty and unparsable bodies.
        MyApp.dismissProgress();
        String result = new String(responseBody);
        // An empty body is treated as a connection failure and is not passed to the JSON parser.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                json = json.getJSONObject("obj");
                activity.fillDetail(json);
                return;
            }
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            // This is reached for malformed JSON or for a missing or mistyped status, obj or msg
            // key.
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure only hides the indicator; no message reaches the user.
        MyApp.dismissProgress();
    }
}
