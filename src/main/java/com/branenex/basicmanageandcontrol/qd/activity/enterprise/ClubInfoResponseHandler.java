package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the club detail. On status 0 the "obj" object is passed to fillDetail.
 */
class ClubInfoResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDmxClubActivity activity;

    ClubInfoResponseHandler(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String body = new String(responseBody);
        // An empty body is reported as "failed to connect to server".
        if (body.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("status") == 0) {
                // A missing or non-object "obj" throws JSONException and ends in the "JSON parse
                // error" toast, so fillDetail is not called.
                JSONObject obj = json.getJSONObject("obj");
                this.activity.fillDetail(obj);
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
}
