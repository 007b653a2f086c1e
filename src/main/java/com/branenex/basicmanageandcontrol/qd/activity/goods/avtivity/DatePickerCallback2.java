/*
 * Fills the activity's time view from a date dialog: a chosen date is written as year-month-day,
 * and cancelling clears the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerCallback2 implements DatePickerDialog.DateSelectListener {
    final DatePickerOpenListener holder;

    DatePickerCallback2(DatePickerOpenListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDateCancelled() {
        holder.activity.timeView.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from zero, so index 0 becomes 1. The format has no zero padding,
        // so month 3 and day 5 end the text as -3-5.
        monthOfYear = monthOfYear + 1;
        String date = String.format("%d-%d-%d", year, monthOfYear, dayOfMonth);
        holder.activity.timeView.setText(date);
    }
}
