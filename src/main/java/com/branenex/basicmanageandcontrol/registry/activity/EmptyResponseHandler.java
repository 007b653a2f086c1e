/*
 * Response handler for LoginActivity requests whose reply is not otherwise used. It shows a
 * connection-failure toast only when the body is empty, and ignores failures and any non-empty
 * body.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import org.apache.http.Header;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class EmptyResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	final LoginActivity activity;
		
	EmptyResponseHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		String responseString = new String(responseBody);
		if (responseString.equals(""))
			ToastUtil.show("连接服务器失败");
	}
}
