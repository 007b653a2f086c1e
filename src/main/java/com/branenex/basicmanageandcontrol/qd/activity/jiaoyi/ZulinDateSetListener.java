/*
 * Fills SearchZulinActivity's buyDateView with the picked date, or clears it when the dialog is
 * cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

/**
 * 设定日期选择
 * 
 */
class ZulinDateSetListener implements DatePickerDialog.DateSelectListener {
	final ZulinDatePickerOpener opener;

	ZulinDateSetListener(ZulinDatePickerOpener opener) {
		this.opener = opener;
	}

	@Override
	public void onDateCancelled() {
		opener.zulinActivity.buyDateView.setText("");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// There is no zero padding: month index 0 and day 9 give "year-1-9", which the submit
		// listener later pads.
		String dateStr = String.format("%d-%d-%d", year, month + 1, day);
		opener.zulinActivity.buyDateView.setText(dateStr);
	}
}
