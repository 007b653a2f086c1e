/*
 * Opens RegisterRentalHouseActivity from the search screen with the extra flag set to "dj". It
 * uses a plain start, with no result expected back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

class SearchToRegisterListener implements View.OnClickListener{
	final SearchRentalHouseActivity activity;
	SearchToRegisterListener(SearchRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("flag",
				"dj");
		intent.setClass(
				activity.context,
				RegisterRentalHouseActivity.class);
		activity.startActivity(intent);
	
	}

}
