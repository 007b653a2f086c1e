/*
 * Click handler that closes the MyAchievement activity it was built with, whatever view was
 * clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class AchievementFinishListener implements View.OnClickListener {

	final MyAchievement activity;

	AchievementFinishListener(MyAchievement activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
