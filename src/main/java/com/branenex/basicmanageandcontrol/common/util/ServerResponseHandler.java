/*
 * Handles an asynchronous server reply for MyApp. A successful response with an empty body shows a
 * connection-failure toast; any other body and any failure are ignored.
 */
package com.branenex.basicmanageandcontrol.common.util;

import org.apache.http.Header;

/*
 * 用于服务器响应请求
 */
class ServerResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final MyApp app;
	
	ServerResponseHandler(MyApp app){
		this.app=app;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String response = new String(responseBody);
		if(response.equals("")){
			ToastUtil.showToast("连接服务器失败");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		
	}

}
