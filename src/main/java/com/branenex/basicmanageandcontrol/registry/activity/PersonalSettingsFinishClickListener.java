/*
 * Closes the personal settings screen when the bound view is clicked, returning to the screen
 * below it in the back stack.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class PersonalSettingsFinishClickListener implements View.OnClickListener {
	final PersonalSettingsActivity activity;

	PersonalSettingsFinishClickListener(PersonalSettingsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
