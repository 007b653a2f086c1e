package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

/**
 * 时间选择回调
 */
class TimeDatePickerCallback implements DatePickerDialog.DateSelectListener {
	final DatePickerClickListener holder;

	TimeDatePickerCallback(DatePickerClickListener dateDialogClickListener) {
		this.holder = dateDialogClickListener;
	}

	/**
	 * Cancelling empties timeView instead of keeping the earlier date.
	 */
	@Override
	public void onDateCancelled() {
		holder.activity.timeView.setText("");
	}

	@Override
	public void onDateSet(DatePicker Datepicker, int year,
						  int month, int day) {
		// Month arrives zero-based and parts stay unpadded: (y, 11, 3) gives "y-12-3".
		String hotelTime = String.format("%d-%d-%d",
				Integer.valueOf(year),
				Integer.valueOf(month + 1),
				Integer.valueOf(day));
		holder.activity.timeView.setText(hotelTime);
	}

}
