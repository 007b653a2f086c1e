/*
 * Receives the result of the date dialog opened by DatePickerShowListener and writes it into the
 * owner activity's buyDateView as year-month-day text; cancelling clears the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerCallback implements DatePickerDialog.DateSelectListener {
    final DatePickerShowListener owner;

    DatePickerCallback(DatePickerShowListener datePickerShowListener) {
        this.owner = datePickerShowListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // month from the picker is zero-based
        this.owner.activity.buyDateView.setText(String.format("%d-%d-%d", new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)}));
    }

    @Override
    public void onDateCancelled() {
        this.owner.activity.buyDateView.setText("");
    }
}
