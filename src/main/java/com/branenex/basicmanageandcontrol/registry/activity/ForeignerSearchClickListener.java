/*
 * Starts the foreigner search page from the population screen on click; the explicit intent
 * carries no extras.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.population.SearchForeignerActivity;

class ForeignerSearchClickListener implements View.OnClickListener {
	/**
	 * Needed only for its context and to launch the page.
	 */
	final PopulationActivity activity;

	ForeignerSearchClickListener(PopulationActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SearchForeignerActivity.class);
		activity.startActivity(intent);
	}
}
