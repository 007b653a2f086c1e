/*
 * Writes the picked end date into jiezuText, reaching the activity through the parent click
 * listener. Cancelling the picker clears the field instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class EndDateSetListener implements DatePickerDialog.DateSelectListener{
	final EndDatePickClickListener parent;
	EndDateSetListener(EndDatePickClickListener parent)
	{
		this.parent = parent;
	}
	@Override
	public void onDateCancelled() {
		parent.activity.jiezuText.setText("");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's month is zero-based, hence the +1. The fields are not padded, so month 0
		// and day 5 are written as "-1-5" after the year.
		String date = String.format("%d-%d-%d",year,month+1,day);
		parent.activity.jiezuText.setText(date);
	}

}
