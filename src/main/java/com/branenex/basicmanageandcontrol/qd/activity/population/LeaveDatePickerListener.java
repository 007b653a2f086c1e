/*
 * Click handler for RegisterForeignerActivity. It opens the project's DatePickerDialog preset to
 * today's local date and hands the chosen date to a LeaveDatePickerCallback built around this
 * listener, which gives the callback access to the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class LeaveDatePickerListener implements View.OnClickListener {

	final RegisterForeignerActivity activity;

	LeaveDatePickerListener(RegisterForeignerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Calendar.getInstance uses the device's default time zone, so the preset is the local
		// current date.
		Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR); // 获取当前年份
		int mMonth = c.get(Calendar.MONTH);// 获取当前月份
		int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前日期
		DatePickerDialog dpd = new DatePickerDialog(activity.context,
				new LeaveDatePickerCallback(this), mYear, mMonth, mDay,
				true);
		dpd.show();
	}

}
