/*
 * Handles a server reply for RegisterKaisuojyActivity. Status 0 shows the server's msg and
 * finishes the activity; any other status shows msg and keeps the screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishResponseHandler extends AsyncHttpResponseHandler {
    final RegisterKaisuojyActivity activity;

    FinishResponseHandler(RegisterKaisuojyActivity activity) {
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
            // Unlike CloseResponseHandler2, success also toasts msg before finish. A missing
            // status or msg key throws, which ends in the parse-error toast.
            if (jObj.getInt("status") == 0) {
                ToastUtil.show(jObj.getString("msg"));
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
        // Failure only hides the progress indicator and shows no message, so the user stays on
        // this screen.
        MyApp.hideProgress();
    }
}
