/*
 * Click listener on the login screen that opens NewZhuceLxActivity, building the intent from the
 * activity's context field.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	RegisterClickListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.context, NewZhuceLxActivity.class);
		activity.startActivity(intent);
	}
}
