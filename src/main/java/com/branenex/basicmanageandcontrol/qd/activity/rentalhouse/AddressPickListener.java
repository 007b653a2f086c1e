/*
 * Opens GoodsTypeActivity from the registration screen and passes two extras: the current text of
 * address_house as dzmc and its tag as dzbm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.GoodsTypeActivity;

class AddressPickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	AddressPickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		TextView address_house = (TextView) activity
				.findViewById(R.id.address_house);
		// An empty text and the literal string "null" both count as no value. In that case the
		// extra is still sent, but as an empty string.
		if (address_house.getText() != null
				&& !address_house.getText()
						.toString()
						.equals("")
				&& !address_house.getText()
						.toString()
						.equals("null")) {
			intent.putExtra("dzmc",
					address_house.getText()
							.toString());
		} else {
			intent.putExtra("dzmc", "");
		}
		// The tag goes through the same check as the text. It is converted with toString, so any
		// tag object is accepted.
		if (address_house.getTag() != null
				&& !address_house.getTag()
						.toString()
						.equals("")
				&& !address_house.getTag()
						.toString()
						.equals("null")) {
			intent.putExtra(
					"dzbm",
					address_house.getTag()
							.toString());
		} else {
			intent.putExtra("dzbm", "");
		}
		intent.setClass(activity.context,
				GoodsTypeActivity.class);
		activity.startActivity(intent);
	}

}
