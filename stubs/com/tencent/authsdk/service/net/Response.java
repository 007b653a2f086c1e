// Stand-in for the face SDK's server reply.
package com.tencent.authsdk.service.net;

public class Response {
	public static class Result {
		public final int code;
		public final String message;

		public Result(int code, String message) {
			this.code = code;
			this.message = message;
		}
	}
}
