/*
 * Puts the picked date into SearchYinzhangActivity's buyDateView, or empties that view when the
 * dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

/**
 * 设定日期选择
 * 
 */
class YinzhangDateSetListener implements DatePickerDialog.DateSelectListener {
	final YinzhangDatePickerOpener opener;

	YinzhangDateSetListener(YinzhangDatePickerOpener opener) {
		this.opener = opener;
	}

	@Override
	public void onDateCancelled() {
		opener.searchActivity.buyDateView.setText("");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// month is zero-based and nothing is padded, so month index 10 and day 3 give "year-11-3".
		String dateStr = String.format("%d-%d-%d", year, month + 1, day);
		opener.searchActivity.buyDateView.setText(dateStr);
	}
}
