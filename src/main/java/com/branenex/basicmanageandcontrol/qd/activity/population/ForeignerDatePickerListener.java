package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class ForeignerDatePickerListener implements View.OnClickListener {

	final RegisterForeignerActivity activity;

	ForeignerDatePickerListener(RegisterForeignerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the date dialog preset to today with a zero-based month; the picked date is handed to
	 * DateDialogCallback.
	 */
	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR); // 获取当前年份
		int mMonth = c.get(Calendar.MONTH);// 获取当前月份
		int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前日期
		DatePickerDialog dpd = new DatePickerDialog(activity.context,
				new DateDialogCallback(this), mYear, mMonth, mDay,
				true);
		dpd.show();
	}

}
