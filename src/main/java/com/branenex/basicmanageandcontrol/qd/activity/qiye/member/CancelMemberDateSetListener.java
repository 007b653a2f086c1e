/*
 * Receives the result of the cancel screen's date picker and writes it into that screen's time
 * field, reached through the click listener that built the dialog. Cancelling empties the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class CancelMemberDateSetListener implements DatePickerDialog.DateSelectListener {
	final CancelMemberDateClickListener clickListener;

	CancelMemberDateSetListener(CancelMemberDateClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onDateCancelled() {
		clickListener.activity.timeView.setText("");

	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Month arrives zero-based, hence the +1, and nothing is zero-padded: month index 0 and
		// day 5 become year-1-5.
		String date = String.format("%d-%d-%d", year, month + 1, day);
		clickListener.activity.timeView.setText(date);

	}
}
