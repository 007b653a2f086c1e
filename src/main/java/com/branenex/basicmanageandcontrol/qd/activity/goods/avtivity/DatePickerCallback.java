/*
 * Writes the date chosen in the custom date dialog into the registration activity's "ktrq" text
 * view, or clears the view when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.DatePicker;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerCallback implements DatePickerDialog.DateSelectListener { 
	final DatePickerClickListener listener;

	/**
	 * 构造方法
	 * @param listener
	 */
	DatePickerCallback(DatePickerClickListener listener) {
		this.listener = listener;
	}

	@Override      
	public void onDateCancelled() {
		((TextView) listener.activity.findViewById(R.id.ktrq)).setText("");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {  
       // monthOfYear is zero-based, so 1 is added, and nothing is padded: month index 2 and day 5
       // give "...-3-5".
       String datetime = String.format("%d-%d-%d", year,monthOfYear + 1, dayOfMonth);
		((TextView) listener.activity.findViewById(R.id.ktrq)).setText(datetime);
     }  
}
