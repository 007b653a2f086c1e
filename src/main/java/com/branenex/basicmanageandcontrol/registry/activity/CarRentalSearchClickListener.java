/*
 * Starts the car rental personnel search page from the population screen on click, with an
 * explicit intent and no extras.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.population.SearchCarRentalPersonnelActivity;

class CarRentalSearchClickListener implements View.OnClickListener {
	/**
	 * Held only to supply the context for the intent and to call startActivity.
	 */
	final PopulationActivity activity;

	CarRentalSearchClickListener(PopulationActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SearchCarRentalPersonnelActivity.class);
		activity.startActivity(intent);
	}
}
