/*
 * Opens a DatePickerDialog preset to today's date. The chosen date is written by a
 * Register2DateSetListener, which reaches the activity through this opener's register2Activity
 * field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * 打开日期选择器
 * 
 */
class Register2DatePickerOpener implements View.OnClickListener {

	final Register2shoujyActivity register2Activity;

	Register2DatePickerOpener(Register2shoujyActivity register2Activity) {
		this.register2Activity = register2Activity;
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so Register2DateSetListener adds 1 when it formats the
		// date.
		DatePickerDialog datePickerDlg = new DatePickerDialog(
				register2Activity.context, new Register2DateSetListener(this),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH), true);
		datePickerDlg.show();
	}
}
