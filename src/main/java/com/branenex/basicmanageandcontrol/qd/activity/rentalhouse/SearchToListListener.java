/*
 * Opens RentalHouseListActivity with the search form's values as extras: fwxz comes from
 * natureView's tag, and xxdz, fzxm and fzsfzh come from the text of addressView, nameView and
 * cardIdView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

class SearchToListListener implements View.OnClickListener{
	final SearchRentalHouseActivity activity;
	SearchToListListener(SearchRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(
				activity.context,
				RentalHouseListActivity.class);
		// A missing tag becomes an empty fwxz. The text fields are sent exactly as typed, empty
		// strings included.
		if (activity.natureView.getTag() != null) {
			intent.putExtra(
					"fwxz",
					activity.natureView
							.getTag()
							.toString());
		} else {
			intent.putExtra("fwxz", "");
		}
		intent.putExtra("xxdz",
				activity.addressView
						.getText()
						.toString());
		intent.putExtra("fzxm",
				activity.nameView
						.getText()
						.toString());
		intent.putExtra("fzsfzh",
				activity.cardIdView
						.getText()
						.toString());
		activity.startActivity(intent);
	}

}
