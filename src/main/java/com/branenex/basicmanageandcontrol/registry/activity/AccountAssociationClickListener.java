/*
 * Opens the account association page when the bound view is clicked, building an explicit intent
 * from the settings activity's context field.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.setting.AccoutAssociationActivity;

/** 账号关联按钮:打开 AccoutAssociationActivity页面  */
class AccountAssociationClickListener implements View.OnClickListener{
	final PersonalSettingsActivity activity;

	AccountAssociationClickListener(PersonalSettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// The intent is fresh and gets only a target class, so the page starts with no extras.
		Intent intent = new Intent();
		intent.setClass(activity.context, AccoutAssociationActivity.class);
		activity.startActivity(intent);
	}

}
