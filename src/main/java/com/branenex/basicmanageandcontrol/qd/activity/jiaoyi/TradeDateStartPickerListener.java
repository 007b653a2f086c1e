/*
 * Opens the project's DatePickerDialog preset to today's date, with a TradeDateStartSetCallback
 * that writes the chosen date back to the activity's departureTimeView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class TradeDateStartPickerListener implements OnClickListener {

	final RegisterGongxiangqicheActivity activity;

	TradeDateStartPickerListener(RegisterGongxiangqicheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, which matches the +1 the callback applies when it formats
		// the chosen month.
		new DatePickerDialog(activity.context, new TradeDateStartSetCallback(this), calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
	}
}
