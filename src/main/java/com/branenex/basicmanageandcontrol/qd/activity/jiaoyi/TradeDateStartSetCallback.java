/*
 * Writes the date picked in the start-date dialog into the activity's departureTimeView as
 * year-month-day, and clears that view if the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class TradeDateStartSetCallback implements DatePickerDialog.DateSelectListener {

	final TradeDateStartPickerListener opener;

	TradeDateStartSetCallback(TradeDateStartPickerListener opener) {
		this.opener = opener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The month is shifted from zero-based, and month and day are left unpadded, so
		// monthOfYear 0 with day 9 gives year-1-9.
		String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
		opener.activity.departureTimeView.setText(date);
	}

	@Override
	public void onDateCancelled() {
		// Cancelling empties the field, discarding any date chosen before.
		opener.activity.departureTimeView.setText("");
	}
}
