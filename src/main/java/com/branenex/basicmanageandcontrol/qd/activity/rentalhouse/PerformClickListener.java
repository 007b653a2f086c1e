/*
 * Redirects a click to image1 by calling performClick, so image1's own click handler runs as if
 * image1 itself were tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class PerformClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	PerformClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.image1.performClick();
	}

}
