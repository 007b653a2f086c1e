/*
 * Click listener on the login screen that opens SmrzActicity with the extra "sfecyz" set to "1".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

class SmrzClickListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	SmrzClickListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// The extra is put as a String, so the receiving screen has to read it with
		// getStringExtra.
		intent.putExtra("sfecyz", "1");
		intent.setClass(this.activity.context, SmrzActicity.class);
		this.activity.startActivity(intent);
	}
}
