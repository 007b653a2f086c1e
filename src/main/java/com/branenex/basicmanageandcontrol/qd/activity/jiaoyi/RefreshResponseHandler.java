/*
 * Handles a reply for RegisterKaisuojyActivity that keeps the screen open. Status 0 shows the
 * server's msg and then calls the activity's loadDetail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshResponseHandler extends AsyncHttpResponseHandler {
    final RegisterKaisuojyActivity activity;

    RefreshResponseHandler(RegisterKaisuojyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        String resultStr = new String(responseBody);
        // An empty body shows the connect-failure toast and stops here.
        if (resultStr.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jObj = new JSONObject(resultStr);
            // Both branches toast msg; only status 0 also calls loadDetail. A missing status or
            // msg key ends in the parse-error toast.
            if (jObj.getInt("status") == 0) {
                ToastUtil.show(jObj.getString("msg"));
                this.activity.loadDetail();
            } else {
                ToastUtil.show(jObj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure only hides the progress indicator; loadDetail is not called.
        MyApp.hideProgress();
    }
}
