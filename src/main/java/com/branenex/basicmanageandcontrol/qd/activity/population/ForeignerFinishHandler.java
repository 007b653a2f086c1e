/*
 * Handles a reply for RegisterForeignerActivity where success simply closes the screen. On status
 * 0 it finishes the activity with no toast and no result code. A nonzero status shows the server
 * "msg", an empty body shows a connection-failure toast, and bad JSON shows a parse toast. A
 * failed request goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ForeignerFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterForeignerActivity activity;

    ForeignerFinishHandler(RegisterForeignerActivity registerForeignerActivity) {
        this.activity = registerForeignerActivity;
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
                    // setResult is not called, so a caller waiting for a result gets the default
                    // RESULT_CANCELED.
                    this.activity.finish();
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
        // onRequestFailed is used here rather than only closing the dialog.
        MyApp.onRequestFailed();
    }
}
