/*
 * Handles a request whose success should reload the screen: status 0 shows the server message and
 * calls activity.fetchTransactionDetail to fetch the transaction again, while other statuses only
 * show the message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterYinzhangjyActivity activity;

	RefreshResponseHandler2(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A failure only dismisses the loading indicator; nothing is reloaded.
		MyApp.dismissLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals(""))
            ToastUtil.show("连接服务器失败");
        else
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                // msg is needed on both branches; without it the reply goes to the parse-error
                // toast and no reload happens.
                String msg = json.getString("msg");
                if (status == 0) {
                    ToastUtil.show(msg);
                    activity.fetchTransactionDetail();
                } else {
                    ToastUtil.show(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
	}
}
