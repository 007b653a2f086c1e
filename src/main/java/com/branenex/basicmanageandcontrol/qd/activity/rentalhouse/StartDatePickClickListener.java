/*
 * Shows a date picker that starts on today's year, month and day. The result is written back
 * through a StartDateSetListener that keeps this listener as its parent, giving it the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class StartDatePickClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	StartDatePickClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		DatePickerDialog dpd = new DatePickerDialog(activity.context,
				new StartDateSetListener(this),c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c
						.get(Calendar.DAY_OF_MONTH), true);
		dpd.show();
	}
}
