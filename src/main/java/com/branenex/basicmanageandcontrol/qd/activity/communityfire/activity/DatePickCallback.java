/*
 * Receives the result of the dialog opened by DatePickClickListener and writes it into the
 * activity's jcrqYsText.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DatePickCallback implements DatePickerDialog.DateSelectListener {
    final DatePickClickListener outer;
    DatePickCallback(DatePickClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void onDateCancelled() {
        // Cancelling clears the field rather than keeping an earlier date.
        outer.activity.jcrqYsText.setText("");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added, with no zero padding; for example,
        // 2020, 0, 5 becomes 2020-1-5.
        String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
        outer.activity.jcrqYsText.setText(date);
    }
}
