/*
 * Response handler that closes the screen once the server accepts a request: status 0 shows the
 * server message and finishes the activity, and any other status shows the message and keeps the
 * screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessResponseHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterYinzhangjyActivity activity;

	FinishOnSuccessResponseHandler2(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A failure only dismisses the loading indicator, with no toast.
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
                // msg is read before the status test, so a reply without "msg" goes to the
                // parse-error toast even when status is 0, and the activity stays open.
                String msg = json.getString("msg");
                if (status == 0) {
                    ToastUtil.show(msg);
                    activity.finish();
                } else {
                    ToastUtil.show(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
	}
}
