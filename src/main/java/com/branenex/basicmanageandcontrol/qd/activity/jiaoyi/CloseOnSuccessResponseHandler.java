/*
 * Handles a request whose success should close the registration screen. The loading indicator is
 * dismissed first. An empty body shows a connection toast, a JSON body with status 0 finishes the
 * activity, and any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * status=0 时关闭界面，否则提示返回信息
 */
class CloseOnSuccessResponseHandler extends AsyncHttpResponseHandler {
    private final RegisterXiulijyActivity activity;

    CloseOnSuccessResponseHandler(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        // The body is decoded with the platform default charset. A missing status or msg key
        // throws JSONException and ends in the parse toast.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    activity.finish();
                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.show(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Non-success replies go to MyApp.onRequestFailed instead of the parsing path.
        MyApp.onRequestFailed();
    }
}
