/*
 * Click listener that finishes the NewZhuceLxActivity it holds, closing the registration screen.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener
{
	final NewZhuceLxActivity activity;
	
	RegisterCloseListener(NewZhuceLxActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
