package com.branenex.basicmanageandcontrol.common.util;

import android.util.Log;
import android.widget.Toast;

/**
 * Short messages to the user, shown over whatever screen is open.
 */
public class ToastUtil {

	/** Shows msg for a short time. */
	public static void show(String msg) {
		show(msg, Toast.LENGTH_SHORT);
	}

	private static void show(String msg, int duration) {
		if (MyApp.instance == null) {
			Log.i(AppConfig.TAG, String.valueOf(msg));
			return;
		}
		Toast.makeText(MyApp.instance, String.valueOf(msg), duration).show();
	}

	/** Shows msg for a long time. */
	public static void showLong(String msg) {
		show(msg, Toast.LENGTH_LONG);
	}

	/** Writes msg to the log only. */
	public static void logMessage(String msg) {
		Log.d(AppConfig.TAG, String.valueOf(msg));
	}

	public static void showToast(String msg) { show(msg); }
	public static void showShort(String msg) { show(msg); }
	public static void showError(String msg) { show(msg); }
	public static void showSuccess(String msg) { show(msg); }
	public static void showMessage(String msg) { show(msg); }
	public static void showTip(String msg) { show(msg); }
	public static void showSuccessToast(String msg) { show(msg); }
	public static void showNotice(String msg) { show(msg); }
	public static void showHint(String msg) { show(msg); }
}
