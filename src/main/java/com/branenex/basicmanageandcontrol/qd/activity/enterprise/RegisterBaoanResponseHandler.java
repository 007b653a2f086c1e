/*
 * Handles the detail reply for RegisterBaoanActivity: it parses the body as JSON and, on status 0,
 * passes the nested "obj" object to fillFormFromJson; any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterBaoanResponseHandler extends AsyncHttpResponseHandler {
    final RegisterBaoanActivity activity;

    RegisterBaoanResponseHandler(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // The progress indicator is closed first, so it also closes on the empty-body return and
        // on the parse-error path.
        MyApp.dismissProgress();
        String json = new String(bytes);
        // An empty body is treated as a failed connection, and nothing is parsed.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("status") == 0) {
                JSONObject detail = obj.getJSONObject("obj");
                activity.fillFormFromJson(detail);
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            // A missing status, obj or msg key also ends here, since getInt, getJSONObject and
            // getString throw JSONException.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure only closes the progress indicator; no toast is shown.
        MyApp.dismissProgress();
    }
}
