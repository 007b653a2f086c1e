// Stand-in for the reader SDK's debug logger: forwards to android.util.Log.
package cn.com.ralvivan.sdkdefault.mediator.impl;

import android.util.Log;

class DeviceLog {
	static void d(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}
}
