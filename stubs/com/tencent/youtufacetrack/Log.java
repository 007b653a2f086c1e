// Stand-in for the face tracker's logger: forwards to android.util.Log.
package com.tencent.youtufacetrack;

public class Log {
	public static int d(String tag, String message) {
		return android.util.Log.d(tag, message);
	}
}
