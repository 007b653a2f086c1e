/*
 * Receives the date picked in the DatePickerDialog that OpenDatePickerListener opens, and writes
 * it into songxiuView on that listener's activity. Cancelling the dialog clears the field instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickCallback2 implements DatePickerDialog.DateSelectListener {
    final OpenDatePickerListener owner;

    DatePickCallback2(OpenDatePickerListener openDatePickerListener) {
        this.owner = openDatePickerListener;
    }

    public void onDateCancelled() {
        this.owner.activity.songxiuView.setText("");
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based, so month + 1 is shown, with no zero padding; year
        // 2000, month 0, day 9 becomes "2000-1-9".
        this.owner.activity.songxiuView.setText(String.format("%d-%d-%d", new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)}));
    }
}
