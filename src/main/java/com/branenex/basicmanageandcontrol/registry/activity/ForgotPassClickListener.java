/*
 * Click listener on the login screen that opens RetrievePassActivity, using the activity's context
 * field as the intent source.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class ForgotPassClickListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	ForgotPassClickListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.context, RetrievePassActivity.class);
		activity.startActivity(intent);
	}
}
