/*
 * Starts XtbzActivity from the personal settings screen on click, building an explicit intent from
 * the activity's context field.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.setting.XtbzActivity;

/**  系统帮助按钮:打开 XtbzActivity页面  */
class SystemHelpClickListener implements View.OnClickListener{
	final PersonalSettingsActivity activity;

	SystemHelpClickListener(PersonalSettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only the target class is set, so the help page opens without extras.
		intent.setClass(activity.context, XtbzActivity.class);
		activity.startActivity(intent);
	}

}
