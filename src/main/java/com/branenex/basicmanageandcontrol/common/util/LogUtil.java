/*
 * Writes error messages to Android's log under AppConfig.TAG, only while AppConfig.debugEnabled is
 * set.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.util.Log;

/**
 * 日志工具类
 *
 */
public class LogUtil {
	public static void logError(String msg){
		if (AppConfig.debugEnabled){
			Log.e(AppConfig.TAG, msg);
		}
	}
}
