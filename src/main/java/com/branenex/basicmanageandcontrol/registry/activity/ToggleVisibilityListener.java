package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/**
 * Switches between the single button row and the stepped layout with a second button row.
 */
class ToggleVisibilityListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	ToggleVisibilityListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		// 0 is View.VISIBLE and 8 is View.GONE, so the check reads "second button row shown".
		if (this.activity.loginButton2Layout.getVisibility() == 0) {
			// Hides the whole step view; the first button row takes its place.
			this.activity.loginButton2Layout.setVisibility(8);
			this.activity.loginButtonLayout.setVisibility(0);
			this.activity.step1Layout.setVisibility(8);
			this.activity.step2Layout.setVisibility(8);
			this.activity.step3Layout.setVisibility(8);
			this.activity.step1Line.setVisibility(8);
			this.activity.step2Line.setVisibility(8);
		} else {
			// Shows all three steps with their connecting lines and swaps the button rows.
			this.activity.step1Layout.setVisibility(0);
			this.activity.step2Layout.setVisibility(0);
			this.activity.step3Layout.setVisibility(0);
			this.activity.step1Line.setVisibility(0);
			this.activity.step2Line.setVisibility(0);
			this.activity.loginButton2Layout.setVisibility(0);
			this.activity.loginButtonLayout.setVisibility(8);
		}
	}
}
