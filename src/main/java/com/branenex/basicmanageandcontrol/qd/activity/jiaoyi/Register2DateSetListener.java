/*
 * Writes the date picked in the dialog into the activity's buyDateView, and clears that view when
 * the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

/**
 * 设定日期选择
 * 
 */
class Register2DateSetListener implements DatePickerDialog.DateSelectListener {
	
	final Register2DatePickerOpener opener;
	
	Register2DateSetListener(Register2DatePickerOpener opener){
		this.opener = opener;
	}
	
	@Override
	public void onDateCancelled() {
		opener.register2Activity.buyDateView.setText("");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Fields are not zero-padded: month index 2 and day 5 give "year-3-5".
		String dateStr = String.format("%d-%d-%d", year, month + 1, day);
		opener.register2Activity.buyDateView.setText(dateStr);
	}
}
