/*
 * Handles a server reply for RegisterKaisuojyActivity. A status-0 JSON reply closes the activity;
 * anything else leaves the screen open and shows a message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CloseResponseHandler2 extends AsyncHttpResponseHandler {
    final RegisterKaisuojyActivity activity;

    CloseResponseHandler2(RegisterKaisuojyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        // The body is decoded with the platform default charset. An empty body counts as no usable
        // reply, so only the connect-failure toast is shown.
        String resultStr = new String(responseBody);
        if (resultStr.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jObj = new JSONObject(resultStr);
            // Status 0 finishes the activity with no toast. Any other status shows the reply's msg
            // field. A missing field or a non-JSON body ends in the parse-error toast.
            if (jObj.getInt("status") == 0) {
                this.activity.finish();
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
        // A transport failure goes to MyApp.onRequestFailed, the same call ObjectResponseHandler
        // makes.
        MyApp.onRequestFailed();
    }
}
