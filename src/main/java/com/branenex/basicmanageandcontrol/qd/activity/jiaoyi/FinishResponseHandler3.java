/*
 * Response handler that finishes the activity without a message on status 0 and otherwise shows
 * the server's "msg"; an empty body or bad JSON gives a toast and leaves the activity open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishResponseHandler3 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterYinzhangjyActivity activity;

	FinishResponseHandler3(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Failures are handed to MyApp.onRequestFailed rather than only dismissing the loading
		// indicator.
		MyApp.onRequestFailed();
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
                if (status == 0) {
                    activity.finish();
                } else {
                    // msg is read only on this branch, so a status 0 reply without it still
                    // finishes.
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
	}
}
