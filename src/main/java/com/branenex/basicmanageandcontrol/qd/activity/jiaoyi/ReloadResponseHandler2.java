/*
 * Handles a request whose success should refresh the open detail view. After dismissing the
 * loading indicator, status 0 shows msg and calls loadDetail to reload the screen. A non-zero
 * status shows msg, an empty body gives a connection toast, and bad JSON gives a parse toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * status=0 时提示返回信息并重新加载详情
 */
class ReloadResponseHandler2 extends AsyncHttpResponseHandler {
    private final RegisterXiulijyActivity activity;

    ReloadResponseHandler2(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    // The msg toast comes before loadDetail, so a missing msg throws first and the
                    // reload is skipped.
                    ToastUtil.show(jsonObject.getString("msg"));
                    activity.loadDetail();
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
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {
        // Failure only closes the loading indicator and leaves the current detail as it was.
        MyApp.dismissLoading();
    }
}
