/*
 * Shows a date picker that starts on today's year, month and day. The chosen date, or a
 * cancellation, is written back through an EndDateSetListener that holds this listener as its
 * parent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class EndDatePickClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	EndDatePickClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		DatePickerDialog dpd = new DatePickerDialog(activity.context,
				new EndDateSetListener(this),c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
						.get(Calendar.DAY_OF_MONTH), true);
		dpd.show();
	}
}
