/*
 * Opens a DatePickerDialog preset to today's date. The picked value is applied by a
 * ZulinDateSetListener through this opener's zulinActivity field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * 打开日期选择器
 * 
 */
class ZulinDatePickerOpener implements View.OnClickListener {

	final SearchZulinActivity zulinActivity;

	ZulinDatePickerOpener(SearchZulinActivity zulinActivity) {
		this.zulinActivity = zulinActivity;
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based; ZulinDateSetListener adds 1 back when it writes the text.
		DatePickerDialog datePickerDlg = new DatePickerDialog(
				zulinActivity.context, new ZulinDateSetListener(this),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH), true);
		datePickerDlg.show();
	}
}
