/*
 * Opens a date picker preset to the current day when the cancel screen's date field is clicked.
 * The chosen date is written back by CancelMemberDateSetListener, which reaches the screen through
 * the activity field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class CancelMemberDateClickListener implements View.OnClickListener {

	final CancelMemberActivity activity;

	CancelMemberDateClickListener(CancelMemberActivity cancelMemberActivity_) {
		activity = cancelMemberActivity_;
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		DatePickerDialog mDialog = new DatePickerDialog(activity.context,
				new CancelMemberDateSetListener(this), c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
		mDialog.show();
	}
}
