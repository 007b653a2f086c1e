/*
 * Starts the company search page from the population screen on click; the intent is explicit and
 * carries no extras.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.population.SearchCompanyActivity;

class CompanySearchClickListener implements View.OnClickListener {
	/**
	 * Referenced only for its context and to launch the page.
	 */
	final PopulationActivity activity;

	CompanySearchClickListener(PopulationActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SearchCompanyActivity.class);
		activity.startActivity(intent);
	}
}
