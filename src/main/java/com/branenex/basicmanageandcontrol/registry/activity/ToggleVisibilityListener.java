/*
 * Switches the login screen between two layouts on each click. Collapsed shows the first button
 * row alone; expanded shows the three step sections, their two connector lines and the second
 * button row. The current state is read from the second button row's visibility, so that row must
 * stay in step with the other views.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	ToggleVisibilityListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		// The check reads "second button row shown".
		if (this.activity.loginButton2Layout.getVisibility() == View.VISIBLE) {
			this.activity.loginButton2Layout.setVisibility(View.GONE);
			this.activity.loginButtonLayout.setVisibility(View.VISIBLE);
			this.activity.step1Layout.setVisibility(View.GONE);
			this.activity.step2Layout.setVisibility(View.GONE);
			this.activity.step3Layout.setVisibility(View.GONE);
			this.activity.step1Line.setVisibility(View.GONE);
			this.activity.step2Line.setVisibility(View.GONE);
		} else {
			this.activity.step1Layout.setVisibility(View.VISIBLE);
			this.activity.step2Layout.setVisibility(View.VISIBLE);
			this.activity.step3Layout.setVisibility(View.VISIBLE);
			this.activity.step1Line.setVisibility(View.VISIBLE);
			this.activity.step2Line.setVisibility(View.VISIBLE);
			this.activity.loginButton2Layout.setVisibility(View.VISIBLE);
			this.activity.loginButtonLayout.setVisibility(View.GONE);
		}
	}
}
