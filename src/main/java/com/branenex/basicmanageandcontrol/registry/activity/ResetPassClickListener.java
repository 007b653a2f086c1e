/*
 * Starts ResetPassActivity from the personal settings screen on click, using the activity's
 * context field and no extras.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

/** 重置密码按钮:打开ResetPassActivity页面   */
class ResetPassClickListener implements View.OnClickListener {
	final PersonalSettingsActivity activity;

	ResetPassClickListener(PersonalSettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ResetPassActivity.class);
		activity.startActivity(intent);
	}
}
