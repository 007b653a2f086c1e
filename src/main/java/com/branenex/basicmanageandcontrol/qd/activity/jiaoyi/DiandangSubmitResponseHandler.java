/*
 * Handles the final submit response of RegisterDiandangjyActivity. After progress is hidden,
 * status 0 shows the server's msg and finishes the activity. Any other status shows msg and keeps
 * the screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DiandangSubmitResponseHandler extends AsyncHttpResponseHandler {
    final RegisterDiandangjyActivity activity;

    DiandangSubmitResponseHandler(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        String result = new String(responseBody);
        // An empty body means there is no usable reply, so the user gets a connection-failure
        // toast and the activity stays open.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                ToastUtil.show(json.getString("msg"));
                this.activity.finish();
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e1) {
            // An unparseable body also leaves the screen open.
            e1.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.hideProgress();
    }
}
