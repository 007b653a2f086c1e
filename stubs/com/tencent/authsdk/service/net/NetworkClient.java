// Stand-in for the face SDK's SMS-verification client: no verification service is reachable, so every request fails.
package com.tencent.authsdk.service.net;

public class NetworkClient {
	private static final NetworkClient INSTANCE = new NetworkClient();

	public interface ResultCallback {
		void onResult(boolean success, Response.Result result);
	}

	public static NetworkClient getInstance() {
		return INSTANCE;
	}

	public void requestCode(String phone, ResultCallback callback) {
		callback.onResult(false, new Response.Result(-1, "网络不可用"));
	}

	public void verifyCode(String phone, String code, ResultCallback callback) {
		callback.onResult(false, new Response.Result(-1, "网络不可用"));
	}
}
