package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

/**
 * 出生日期选择回调
 */
class BirthdayDatePickerCallback implements DatePickerDialog.DateSelectListener {
	final BirthdayDatePickerListener openerListener;

	BirthdayDatePickerCallback(BirthdayDatePickerListener openerListener) {
		this.openerListener = openerListener;
	}

	/**
	 * Cancelling empties the field, which the submit check then treats as a missing birth date.
	 */
	@Override
	public void onDateCancelled() {
		openerListener.activity.birthdayText.setText("");
	}

	@Override
	public void onDateSet(DatePicker Datepicker, int year, int month, int day) {
		// Month arrives zero-based and parts stay unpadded: (y, 0, 5) gives "y-1-5".
		String birthdayDate = String.format("%d-%d-%d",Integer.valueOf(year),Integer.valueOf(month + 1),Integer.valueOf(day));
		openerListener.activity.birthdayText.setText(birthdayDate);
	}
}
