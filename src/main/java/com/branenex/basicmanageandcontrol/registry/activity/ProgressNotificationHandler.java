/*
 * Redraws the settings activity's download notification from downloadedSize and totalSize whenever
 * any message arrives, then reposts it under id 0 so that it replaces the earlier one.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.os.Handler;
import android.os.Message;

import com.branenex.basicmanageandcontrol.qd.R;

/** 更新通知栏进度条 */
class ProgressNotificationHandler extends Handler {
	final PersonalSettingsActivity activity;

	ProgressNotificationHandler(PersonalSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The percent is truncated; for example, 512 of 2048 bytes gives 25%. A totalSize of 0
		// shows 0% instead of dividing by zero.
		activity.downloadNotification.contentView.setTextViewText(R.id.noti_tv,
				(activity.totalSize > 0 ? (int) (activity.downloadedSize * 100.0 / activity.totalSize) : 0) + "%");
		// Both sizes pass through a string to int, so each must fit in an int for parseInt.
		activity.downloadNotification.contentView.setProgressBar(R.id.noti_pd,
				Integer.parseInt(new StringBuilder().append(activity.downloadedSize).toString()),
				Integer.parseInt(new StringBuilder().append(activity.totalSize).toString()), false);
		activity.notificationManager.notify(0, activity.downloadNotification);
	}
}
