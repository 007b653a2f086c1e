package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

/**
 * 签发日期选择回调
 */
class IssueDatePickerCallback implements DatePickerDialog.DateSelectListener {
	final IssueDatePickerListener openerListener;

	IssueDatePickerCallback(IssueDatePickerListener openerListener) {
		this.openerListener = openerListener;
	}

	/**
	 * Cancelling empties the field instead of keeping the earlier date.
	 */
	@Override
	public void onDateCancelled() {
		openerListener.activity.issueDateText.setText("");
	}

	@Override
	public void onDateSet(DatePicker Datepicker, int year, int month, int day) {
		// Month arrives zero-based and parts stay unpadded: (y, 0, 5) gives "y-1-5".
		String issueDate = String.format("%d-%d-%d",Integer.valueOf(year),Integer.valueOf(month + 1),Integer.valueOf(day));
		openerListener.activity.issueDateText.setText(issueDate);
	}
}
