/*
 * Handles the reply to a verification code request from NewZhuceLxActivity. The handler either
 * hands the send button to a 60-second countdown or restores it to clickable with its normal
 * color.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SendCodeResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	/**
	 * Shared with the activity: the handler changes sendCodeView and creates the activity's inner
	 * SendCodeTimer.
	 */
	final NewZhuceLxActivity activity;

	SendCodeResponseHandler(NewZhuceLxActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * An empty body means nothing came back from the server. Status 0 starts the resend countdown.
	 * An empty body, any other status, or unreadable JSON re-enables the button.
	 */
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = new String(responseBody);
		if (response.equals("")) {
			// Color and clickability are restored together, so the button looks and acts ready
			// again.
			activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
			activity.sendCodeView.setClickable(true);
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject jo = new JSONObject(response);
				if (jo.getInt("status") == 0) {
					ToastUtil.showToast(jo.getString("msg"));
					// The timer runs for 60,000 ms with a 1,000 ms interval, one tick per second
					// for a minute. It is an inner class, so it is created through the activity
					// instance.
					activity.new SendCodeTimer(60*1000L, 1000L).start();
				} else {
					activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
					activity.sendCodeView.setClickable(true);
					ToastUtil.showToast(jo.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
				activity.sendCodeView.setClickable(true);
				ToastUtil.showToast("json解析异常");
			}
		}
	}
	
	/**
	 * A transport failure restores the button the same way and also closes the progress dialog,
	 * which the success path does not touch.
	 */
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
		activity.sendCodeView.setClickable(true);
		MyApp.dismissProgressDialog();
	}
}
