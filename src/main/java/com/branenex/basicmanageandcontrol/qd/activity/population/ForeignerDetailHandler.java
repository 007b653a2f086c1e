/*
 * Handles the reply to a foreigner detail query. After closing the progress dialog, it parses the
 * JSON body and, on status 0, passes the "obj" object to showForeignerDetails to fill the screen.
 * An empty body, a nonzero status or malformed JSON only show a toast. A failed request only
 * closes the dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ForeignerDetailHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterForeignerActivity activity;

    ForeignerDetailHandler(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        JSONObject resultObject;
        String jsonStr = new String(bytes);
        // An empty body is reported as a connection failure, not as a parse error.
        if (jsonStr.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        } else {
            try {
                resultObject = new JSONObject(jsonStr);
                int status = resultObject.getInt("status");
                if (status == 0) {
                    // getJSONObject throws if "obj" is missing or is not an object, which sends
                    // control to the catch below.
                    JSONObject obj = resultObject.getJSONObject("obj");
                    activity.showForeignerDetails(obj);
                } else {
                    ToastUtil.show(resultObject.getString("msg"));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                return;
            }
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // No toast here, unlike ForeignerFinishHandler, which calls onRequestFailed.
        MyApp.dismissProgressDialog();
    }
}
