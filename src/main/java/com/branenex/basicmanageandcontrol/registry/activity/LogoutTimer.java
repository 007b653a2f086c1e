package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * When the countdown ends, it clears the saved password and the auto-login flags, replaces
 * MyApp.httpClient and MyApp.syncHttpClient, and returns to login.
 */
class LogoutTimer extends CountDownTimer {
	final BaseActivity activity;

	LogoutTimer(BaseActivity baseActivity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = baseActivity;
	}

	@Override
	public void onFinish() {
		MyApp.setPref("password", "");
		MyApp.setPref("savepass", "no");
		MyApp.setPref("autologin", "no");
		MyApp.httpClient = new AsyncHttpClient();
		MyApp.syncHttpClient = new SyncHttpClient();
		Intent loginIntent = new Intent();
		loginIntent.setClass(activity, LoginActivity.class);
		activity.startActivity(loginIntent);
		activity.finish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
