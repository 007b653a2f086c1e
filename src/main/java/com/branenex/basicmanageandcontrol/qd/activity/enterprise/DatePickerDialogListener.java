/*
 * Writes the date chosen in a DatePickerDialog into the timeText of the owner's cancelActivity as
 * year-month-day, and clears that field when the dialog is cancelled.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickerDialogListener implements DatePickerDialog.DateSelectListener {
    final CancelYuangongDatePickerListener owner;

    DatePickerDialogListener(CancelYuangongDatePickerListener cancelYuangongDatePickerListener) {
        this.owner = cancelYuangongDatePickerListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The numbers are not zero-padded: month index 0 and day 5 produce a string ending in
        // -1-5.
        String date = String.format(
                "%d-%d-%d",
                year,
                month + 1, // 0表示1月，实际应用中需要+1
                dayOfMonth
        );
        owner.cancelActivity.timeText.setText(date);
    }

    @Override
    public void onDateCancelled() {
        // Cancelling empties the field rather than keeping an earlier date.
        owner.cancelActivity.timeText.setText("");
    }
}
