/*
 * Closes the population screen when the bound view is clicked; nothing else is saved or passed
 * back.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class PopulationFinishClickListener implements View.OnClickListener {
	final PopulationActivity activity;

	PopulationFinishClickListener(PopulationActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
