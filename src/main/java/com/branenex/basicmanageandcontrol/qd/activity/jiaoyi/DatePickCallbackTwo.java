/*
 * Receives the date picked in the DatePickerDialog that OpenDatePickerTwoListener opens, and
 * writes it into quCheView on that listener's activity. Cancelling the dialog clears the field
 * instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickCallbackTwo implements DatePickerDialog.DateSelectListener {
    final OpenDatePickerTwoListener owner;

    DatePickCallbackTwo(OpenDatePickerTwoListener openDatePickerTwoListener) {
        this.owner = openDatePickerTwoListener;
    }

    public void onDateCancelled() {
        this.owner.activity.quCheView.setText("");
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based, so month + 1 is shown without padding; year 2000,
        // month 11, day 3 becomes "2000-12-3".
        this.owner.activity.quCheView.setText(String.format("%d-%d-%d", new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)}));
    }
}
