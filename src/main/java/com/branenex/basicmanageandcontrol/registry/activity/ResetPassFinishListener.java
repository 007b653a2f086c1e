/*
 * Finish button after a password reset. It finishes every activity listed in
 * AppConfig.activityList, then starts MainActivity and finishes this screen, so the screens opened
 * before the reset are closed.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.AppConfig;

class ResetPassFinishListener implements View.OnClickListener
{
	final COResetPassActivity activity;
	
	ResetPassFinishListener(COResetPassActivity resetPassActivity) {
		this.activity = resetPassActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity.context, MainActivity.class);
		for (int i = 0; i < AppConfig.activityList.size(); i++) {
			AppConfig.activityList.get(i).finish();
		}
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
