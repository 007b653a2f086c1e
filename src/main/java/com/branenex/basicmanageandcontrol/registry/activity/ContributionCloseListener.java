/*
 * Click listener that closes the MyContributionActivity it was built with, by calling finish on
 * it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ContributionCloseListener implements View.OnClickListener
{
	final MyContributionActivity activity;
	
	ContributionCloseListener(MyContributionActivity contributionActivity) {
		this.activity = contributionActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
