/*
 * Writes the picked start date into qizuText through the parent click listener's activity.
 * Cancelling the picker empties qizuText instead of keeping an old value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class StartDateSetListener implements DatePickerDialog.DateSelectListener{
	final StartDatePickClickListener parent;
	StartDateSetListener(StartDatePickClickListener parent)
	{
		this.parent = parent;
	}
	@Override
	public void onDateCancelled() {
		parent.activity.qizuText.setText("");
	
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month,
			int day) {
		// The month arrives zero-based and is shifted by one. Nothing is zero-padded, so month 0
		// and day 5 are written as "-1-5" after the year.
		String date = String.format("%d-%d-%d", year,
				month + 1, day);
		parent.activity.qizuText.setText(date);
	}

}
