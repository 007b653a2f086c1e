/*
 * Receives the date and time chosen in the picker and writes it into one text view on the
 * registration screen. On cancel it writes an empty string into the same view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.dialog.DateTimePickerDialog;

/**
 * 日期选择回调
 */
class DatePickerCallback implements DateTimePickerDialog.DateTimeSelectListener {

    final DatePickerClickListener listener;

    DatePickerCallback(DatePickerClickListener datePickerClickListener) {
        this.listener = datePickerClickListener;
    }

    @Override
    public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {

        // monthOfYear is zero-based, hence the +1. Fields are not zero-padded, so month index 2,
        // day 5, hour 9 and minute 5 give "...-3-5  9:5", with two spaces before the time.
        String dateTemp = String.format("%d-%d-%d  %d:%d",
                year,
                monthOfYear + 1,
                dayOfMonth,
                hourOfDay,
                minute
        );

        // The outer field is the click listener, so listener.activity reaches the registration
        // screen.
        TextView txDate = (TextView) listener.activity.findViewById(R.id.whpscxkzyxq);
        txDate.setText(dateTemp);
    }

    @Override
    public void onDateTimeCancelled() {
        TextView txDate = (TextView) listener.activity.findViewById(R.id.whpscxkzyxq);
        txDate.setText("");
    }

}
