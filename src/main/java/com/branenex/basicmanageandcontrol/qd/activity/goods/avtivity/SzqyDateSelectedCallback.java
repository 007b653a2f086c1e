/*
 * Receives the date dialog's outcome and writes it into the activity's gmsj TextView, storing that
 * view in the activity's hintView field each time.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class SzqyDateSelectedCallback implements DatePickerDialog.DateSelectListener {
	final SzqyDatePickerClickListener parentListener;

	SzqyDateSelectedCallback(SzqyDatePickerClickListener listener) {
		this.parentListener = listener;
	}

	@Override
	public void onDateCancelled() {
		parentListener.szqyActivity.hintView = (TextView) parentListener.szqyActivity.findViewById(R.id.gmsj);
		// Cancelling clears any date chosen earlier instead of keeping it.
		parentListener.szqyActivity.hintView.setText("");
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		// The month arrives zero-based and has 1 added, and nothing is zero-padded: month 8 and
		// day 3 end the text in "-9-3".
		String date = String.format("%d-%d-%d", new Object[] { Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day) });
		parentListener.szqyActivity.hintView = (TextView) parentListener.szqyActivity.findViewById(R.id.gmsj);
		parentListener.szqyActivity.hintView.setText(date);
	}
}
