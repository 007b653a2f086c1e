/*
 * Countdown that logs the user out when it runs out. It waits millisInFuture milliseconds, ticks
 * at countDownInterval with no work per tick, then runs onFinish on MainActivity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class LogoutTimer2 extends CountDownTimer
{
	final MainActivity activity;
	
	LogoutTimer2(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = mainActivity;
	}

	// clears the saved login and returns to the login screen
	@Override
	public void onFinish() {
		MyApp.saveSetting("password", "");
		MyApp.saveSetting("savepass", "no");
		MyApp.saveSetting("autologin", "no");
		// Both shared HTTP clients are replaced with new instances before returning to login, the
		// same steps the growth-list handler takes on an expired session.
		MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
		MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
		Intent intent = new Intent();
		intent.setClass(this.activity, LoginActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
