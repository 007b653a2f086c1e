/*
 * Starts XtxxlistActivity from the personal settings screen on click, building an explicit intent
 * from the activity's context field.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.setting.XtxxlistActivity;

/** 系统消息列表按钮:打开 XtxxlistActivity页面  */
class SystemMessageListClickListener implements View.OnClickListener{
	final PersonalSettingsActivity activity;

	SystemMessageListClickListener(PersonalSettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only the class is set, so the message list opens without any extras.
		intent.setClass(activity.context, XtxxlistActivity.class);
		activity.startActivity(intent);
		
	}

}
