/*
 * Starts the floating population search page from the population screen on click, with an explicit
 * intent that carries no extras.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.population.SearchFloatingPopulationActivity;

class FloatingPopulationSearchClickListener implements View.OnClickListener {
	/**
	 * Used only for its context field and to call startActivity.
	 */
	final PopulationActivity activity;

	FloatingPopulationSearchClickListener(PopulationActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SearchFloatingPopulationActivity.class);
		activity.startActivity(intent);
	}
}
