/*
 * Receives the date picker's result for the search screen and writes it into the activity's
 * buyDateView field, or clears that field when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class SearchYinshuaDateCallback implements DatePickerDialog.DateSelectListener {

	final SearchYinshuaDateListener parent;

	SearchYinshuaDateCallback(SearchYinshuaDateListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onDateCancelled() {
		parent.activity.buyDateView.setText("");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month,
			int day) {
		// The month arrives zero-based, so month 0 and day 9 become the parts 1 and 9, with no
		// zero padding.
		String date = String.format("%d-%d-%d", year, month + 1, day);
		parent.activity.buyDateView.setText(date);
	}

}
