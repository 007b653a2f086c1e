/*
 * Shows the project's DatePickerDialog preset to today's date and hands the outcome to a
 * SzqyDateSelectedCallback, which writes the date into the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SzqyDatePickerClickListener implements View.OnClickListener {
	final RegisterSzqyActivity szqyActivity;

	SzqyDatePickerClickListener(RegisterSzqyActivity activity) {
		this.szqyActivity = activity;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View view) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January is passed as 0, and the callback adds 1 back
		// when it formats the date.
		new DatePickerDialog(szqyActivity.context, new SzqyDateSelectedCallback(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
	}
}
