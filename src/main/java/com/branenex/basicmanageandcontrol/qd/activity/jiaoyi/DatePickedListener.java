/*
 * Receives the picker result for DatePickerOpenListener and writes it into the activity's
 * buyDateText, reaching the activity through the opener's field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickedListener implements DatePickerDialog.DateSelectListener {
	DatePickedListener(DatePickerOpenListener parameter) {
		this.openListener = parameter;
	}

	@Override
	public void onDateCancelled() {
		// Cancelling clears any previously chosen date.
		this.openListener.activity.buyDateText.setText("");
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		// month is zero-based, so it is shifted by one and not padded: month 0 and day 7 give text
		// ending in -1-7.
		String date = String.format("%d-%d-%d", year, month + 1, day);
		this.openListener.activity.buyDateText.setText(date);
	}

	final DatePickerOpenListener openListener;
}
