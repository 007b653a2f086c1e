/*
 * Starts ChangeSkinActivity from the personal settings screen on click, building the intent from
 * the activity's context field and passing no extras.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

/** 切换主题按钮:打开 ChangeSkinActivity页面  */
class ChangeSkinClickListener implements View.OnClickListener{
	final PersonalSettingsActivity activity;

	ChangeSkinClickListener(PersonalSettingsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ChangeSkinActivity.class);
		activity.startActivity(intent);
	}

}
