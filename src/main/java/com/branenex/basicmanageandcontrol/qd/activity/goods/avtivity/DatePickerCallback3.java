/*
 * Receives the result of the dialog opened by DatePickerClickListener2 and writes it into
 * RegisterGoodsActivity's openDateText, reaching the activity through that listener's field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerCallback3 implements DatePickerDialog.DateSelectListener {
	final DatePickerClickListener2 dateListener;
	DatePickerCallback3(DatePickerClickListener2 dateListener){
		this.dateListener = dateListener;
	}
		@Override
		public void onDateCancelled() {
			// Cancelling clears the field, so SubmitFormListener then leaves ktrq out.
			dateListener.activity.openDateText.setText("");
		}
		@Override
		public void onDateSet(DatePicker dp, int year, int monthOfYear,
				int dayOfMonth) {
			// monthOfYear is zero-based, hence the +1, and the parts are not zero-padded:
			// monthOfYear 2 and dayOfMonth 5 give "year-3-5".
			String dateTime = String.format("%d-%d-%d", year,monthOfYear+1,dayOfMonth);
			dateListener.activity.openDateText.setText(dateTime);
		}

	}
